/*
 * Runs the home screen, which checks a remote status on start and shows either the menu or an
 * error panel. onCreate inflates the layout, binds the views and calls checkStatus, which shows
 * the loader and starts CheckStatusTask. That task fetches a CAStatusResult in doInBackground,
 * then hides the loader and hands the result to reloadDatas. The retry button reruns the same
 * path, and each of the three menu buttons opens another activity.
 */
package fr.selrivan.referencecheck.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.customs.CAButton;
import fr.selrivan.referencecheck.models.CAStatusResult;
import fr.selrivan.referencecheck.utils.CAAsyncTask;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.webservices.CAWebServicesDatas;

public class CAMainActivity extends Activity {

	@BindView(R.id.mainContentLayout)
	LinearLayout mainContentLayout;

	@BindView(R.id.mainErrorLayout)
	LinearLayout mainErrorLayout;

	@BindView(R.id.mainErrorTextView)
	TextView mainErrorTextView;

	@BindView(R.id.mainErrorRetryButton)
	CAButton mainErrorRetryButton;

	@BindView(R.id.mainLoadingLayout)
	RelativeLayout mainLoadingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Binding must follow setContentView, because lookup needs the inflated layout, and
		// precede checkStatus, which reads mainLoadingLayout.
		ButterKnife.bind(this);
		checkStatus();
	}

	private void checkStatus()
	{
		CAUtils.showLoader(mainLoadingLayout, true);
		new CheckStatusTask().startTask();
	}

	private void reloadDatas(CAStatusResult statusResult)
	{
		// Only code 1 counts as success, so a null result or codes such as 0 or 2 all show the
		// error panel.
		if (statusResult == null || statusResult.getCode() != 1) {
			mainContentLayout.setVisibility(View.GONE);
			mainErrorLayout.setVisibility(View.VISIBLE);
			// Uses R.string.error when the message is null or empty; for example code 3 with
			// message "" shows the generic error, while code 3 with "Maintenance" shows that text.
			mainErrorTextView.setText(
					statusResult == null || statusResult.getMessage() == null
							|| statusResult.getMessage().length() == 0 ? getString(R.string.error) : statusResult.getMessage());
		} else {
			mainContentLayout.setVisibility(View.VISIBLE);
			mainErrorLayout.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.mainCheckReferenceButton)
	public void onClickCheckReference()
	{
		Intent checkReferenceIntent = new Intent(this, CACheckReferenceActivity.class);
		startActivity(checkReferenceIntent);
	}

	@OnClick(R.id.mainSaveReferenceButton)
	public void onClickSaveReference()
	{
		Intent saveReferenceIntent = new Intent(this, CASaveReferenceActivity.class);
		startActivity(saveReferenceIntent);
	}

	@OnClick(R.id.mainDeleteReferenceButton)
	public void onClickDeleteReference()
	{
		Intent deleteReferenceIntent = new Intent(this, CADeleteReferenceActivity.class);
		startActivity(deleteReferenceIntent);
	}

	@OnClick(R.id.mainErrorRetryButton)
	public void onClickRetry()
	{
		checkStatus();
	}

	private class CheckStatusTask extends CAAsyncTask
	{
		/**
		 * Carries the fetched result from doInBackground to onPostExecute, and stays null until
		 * the fetch assigns it.
		 */
		private CAStatusResult statusResult;

		public CheckStatusTask()
		{
			super();
			statusResult = null;
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			statusResult = CAWebServicesDatas.checkStatus(CAMainActivity.this);
			return super.doInBackground(params);
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			// The loader is hidden before the content or error panel is chosen, so it never stays
			// over either panel.
			CAUtils.showLoader(mainLoadingLayout, false);
			reloadDatas(statusResult);
		}

	}

}
