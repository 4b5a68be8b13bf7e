/*
 * Lets the user record a document reference with an email address and a document type, then opens
 * the result screen with what the web service returned. onCreate binds the views and sets up the
 * navigation bar and keyboard handling. It also enforces the rule that the validate button is
 * enabled only when both text fields hold text. A validate click shows the loader and copies the
 * form into a SaveReferenceTask. The task calls CAWebServicesDatas.saveReference, hides the loader
 * and, when it got a result, passes it to showResult, which starts CASaveReferenceResultActivity.
 */
package fr.selrivan.referencecheck.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.customs.CAButton;
import fr.selrivan.referencecheck.customs.CAEditText;
import fr.selrivan.referencecheck.models.CASaveResult;
import fr.selrivan.referencecheck.utils.CAAsyncTask;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.views.CANavigationBarView;
import fr.selrivan.referencecheck.webservices.CAWebServicesDatas;

public class CASaveReferenceByReferenceActivity extends Activity {


	@BindView(R.id.saveReferenceByReferenceNavigationBar) CANavigationBarView saveReferenceByReferenceNavigationBar;
	@BindView(R.id.saveReferenceByReferenceEditText) CAEditText saveReferenceByReferenceEditText;
	@BindView(R.id.saveReferenceByReferenceEmailEditText) CAEditText saveReferenceByReferenceEmailEditText;
	@BindView(R.id.saveReferenceByReferenceSpinner) Spinner saveReferenceByReferenceSpinner;
	@BindView(R.id.saveReferenceByReferenceValidateButton) CAButton saveReferenceByReferenceValidateButton;
	@BindView(R.id.mainLoadingLayout) RelativeLayout mainLoadingLayout;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_reference_by_reference);

		// Binding must follow setContentView because the views are looked up in the layout just
		// set; every bound field is null before this call.
		ButterKnife.bind(this);

		saveReferenceByReferenceNavigationBar.setTitle(getString(R.string.record));
		saveReferenceByReferenceNavigationBar.setLeftButtonImageResource(R.drawable.back);
		saveReferenceByReferenceNavigationBar.setOnNavigationBarViewListener(new CANavigationBarView.OnNavigationBarViewListener() {
			@Override
			public void clickedLeft() {
				// The back arrow only closes this screen and returns to whatever started it.
				CASaveReferenceByReferenceActivity.this.finish();
			}

			@Override
			public void clickedRight() {

			}
		});

		View.OnKeyListener onKeyListener = new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				boolean res = false;

				// Only key-down events are considered; on key-up res stays false and the event
				// goes on to the field.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {

						case KeyEvent.KEYCODE_ENTER : {
							CAUtils.hideKeyboard(CASaveReferenceByReferenceActivity.this);
							// Returning true consumes the Enter key-down, so the field does not
							// also act on it after the keyboard is hidden.
							res = true;
						} break;
						default: {
							res = false;
						} break;

					}
				}

				return res;
			}

		};

		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Both fields are checked on every edit of either one. For example, clearing the
				// email disables the button even when the reference is filled. Until the first
				// edit the button keeps the enabled state its layout gives it.
				saveReferenceByReferenceValidateButton.setEnabled(saveReferenceByReferenceEditText.getText().length() > 0 && saveReferenceByReferenceEmailEditText.getText().length() > 0);
			}

		};

		saveReferenceByReferenceEditText.setOnKeyListener(onKeyListener);
		// The same listener and watcher serve both fields, which is why afterTextChanged reads
		// both fields instead of its argument s.
		saveReferenceByReferenceEditText.addTextChangedListener(textWatcher);
		saveReferenceByReferenceEmailEditText.setOnKeyListener(onKeyListener);
		saveReferenceByReferenceEmailEditText.addTextChangedListener(textWatcher);

		// The array order fixes the type sent to the web service (see onClickValidate), so
		// reordering it changes what each choice sends.
		final String[] items = new String[]{"Passeport", "Carte d'identit\u00e9"};
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_dropdown_item, items);
		saveReferenceByReferenceSpinner.setAdapter(adapter);

	}


	//SHOW

	private void showResult(CASaveResult result) {

		if (result != null) {

			Intent intent = new Intent(this, CASaveReferenceResultActivity.class);
			Bundle bundle = new Bundle();
			// The key must match the one CASaveReferenceResultActivity reads back; putSerializable
			// requires CASaveResult to be Serializable.
			bundle.putSerializable("save_result", result);
			intent.putExtras(bundle);
			startActivity(intent);

		}

	}


	//ON CLICK

	@OnClick(R.id.saveReferenceByReferenceValidateButton)
	public void onClickValidate() {
		// The loader stays visible until the task's onPostExecute hides it, whatever the outcome.
		CAUtils.showLoader(mainLoadingLayout, true);

		SaveReferenceTask saveReferenceTask = new SaveReferenceTask();
		saveReferenceTask.setReference(saveReferenceByReferenceEditText.getText().toString());
		saveReferenceTask.setEmail(saveReferenceByReferenceEmailEditText.getText().toString());
		// getSelectedItemPosition is zero-based, so 1 is added: position 0 (Passeport) sends type
		// 1 and position 1 (identity card) sends type 2.
		saveReferenceTask.setType(saveReferenceByReferenceSpinner.getSelectedItemPosition() + 1);
		saveReferenceTask.startTask();
	}


	//AsyncTask

	private class SaveReferenceTask extends CAAsyncTask {

		private CASaveResult saveResult;
		private String reference;
		private String email;
		private int type;

		private void setReference(String reference) {
			this.reference = reference;
		}

		private void setEmail(String email) {
			this.email = email;
		}

		private void setType(int type) {
			this.type = type;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Reads the reference, email and type set before startTask. The result is kept in
			// saveResult for onPostExecute, since this method returns nothing of its own.
			saveResult = CAWebServicesDatas.saveReference(CASaveReferenceByReferenceActivity.this, reference, email, type);

			return super.doInBackground(params);
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);

			// The loader is hidden before the result is checked, so a null result leaves the user
			// back on the form with no message shown.
			CAUtils.showLoader(mainLoadingLayout, false);

			if (saveResult != null) {
				showResult(saveResult);
			}

		}

	}

}
