/*
 * Screen where the user types a reference, picks a document type from a two-entry spinner and
 * validates; the input goes to CAWebServicesDatas.checkReference, and a non-null result opens
 * CACheckReferenceResultActivity. onClickValidate shows the loader, copies the text and type into
 * a CheckReferenceTask and starts it. The task keeps the web service result in its checkResult
 * field, then hides the loader and hands the result to showResult.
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
import fr.selrivan.referencecheck.models.CACheckResult;
import fr.selrivan.referencecheck.utils.CAAsyncTask;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.views.CANavigationBarView;
import fr.selrivan.referencecheck.webservices.CAWebServicesDatas;

public class CACheckReferenceByReferenceActivity extends Activity {

    @BindView(R.id.checkReferenceByReferenceNavigationBar) CANavigationBarView checkReferenceByReferenceNavigationBar;
    @BindView(R.id.checkReferenceByReferenceEditText) CAEditText checkReferenceByReferenceEditText;
    @BindView(R.id.checkReferenceByReferenceSpinner) Spinner checkReferenceByReferenceSpinner;
    @BindView(R.id.checkReferenceByReferenceValidateButton) CAButton checkReferenceByReferenceValidateButton;
    @BindView(R.id.mainLoadingLayout) RelativeLayout mainLoadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_reference_by_reference);

        // Must follow setContentView: it fills the @BindView fields from the inflated layout, and
        // the configuration below would hit null fields otherwise.
        ButterKnife.bind(this);

        checkReferenceByReferenceNavigationBar.setTitle(getString(R.string.check_reference_by_reference_title));
        checkReferenceByReferenceNavigationBar.setLeftButtonImageResource(R.drawable.back);
        checkReferenceByReferenceNavigationBar.setOnNavigationBarViewListener(new CANavigationBarView.OnNavigationBarViewListener() {
            @Override
            public void clickedLeft() {
                finish();
            }
            @Override
            public void clickedRight() {
            }
        });

        // Enter only hides the keyboard and consumes the key-down event, so it neither inserts a
        // line break nor submits; validation happens only through the button.
        checkReferenceByReferenceEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event){
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER){
                    CAUtils.hideKeyboard(CACheckReferenceByReferenceActivity.this);
                    return true;
                }
                return false;
            }
        });
        checkReferenceByReferenceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only while the field holds at least one character;
                // deleting the last character disables it again.
                checkReferenceByReferenceValidateButton.setEnabled(checkReferenceByReferenceEditText.getText().length() > 0);
            }
        });

        // Item order matters: the selected position plus one becomes the type sent to the web
        // service.
        CharSequence[] items = new CharSequence[2];
        items[0] = "Passeport";
        items[1] = "Carte d'identité";

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        checkReferenceByReferenceSpinner.setAdapter(adapter);
    }

    @OnClick(R.id.checkReferenceByReferenceValidateButton)
    public void onClickValidate() {
        CAUtils.showLoader(mainLoadingLayout, true);

        CheckReferenceTask task = new CheckReferenceTask();
        task.setReference(checkReferenceByReferenceEditText.getText().toString());
        // Spinner positions start at zero, so Passeport (position 0) is sent as type 1 and Carte
        // d'identité (position 1) as type 2.
        task.setType(checkReferenceByReferenceSpinner.getSelectedItemPosition() + 1);
        task.startTask();
    }

    /**
     * Serializes the result under the key check_result, which CACheckReferenceResultActivity reads
     * back in onCreate; a null result opens nothing.
     */
    private void showResult(CACheckResult result) {
        if (result != null) {
            Intent intent = new Intent(this, CACheckReferenceResultActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("check_result", result);
            intent.putExtras(bundle);

            startActivity(intent);
        }
    }

    /**
     * Inputs live in fields, so setReference and setType must be called before startTask.
     */
    private class CheckReferenceTask extends CAAsyncTask {

        private String reference;
        private int type;

        private CACheckResult checkResult;

        private void setReference(String reference) { this.reference = reference; }
        private void setType(int type) { this.type = type; }

        @Override
        protected Void doInBackground(Void... params) {
            // The result is kept in a field because onPostExecute, not this method, is where it is
            // used.
            checkResult = CAWebServicesDatas.checkReference(CACheckReferenceByReferenceActivity.this, reference, type);
            return super.doInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The loader is hidden whether or not a result came back, so a null result leaves the
            // user on this screen with the input still there.
            CAUtils.showLoader(mainLoadingLayout, false);
            if (checkResult != null) {
                showResult(checkResult);
            }
        }
    }

}
