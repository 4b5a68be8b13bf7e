/*
 * Shows the outcome of a reference save. It reads the CASaveResult passed under "save_result",
 * colours the screen by the result's code and displays its title and message. reloadDatas applies
 * this once from onCreate. The home button and the back key both lead to backToHome, which starts
 * CAMainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package fr.selrivan.referencecheck.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.models.CASaveResult;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.views.CAFooterView;
import fr.selrivan.referencecheck.views.CANavigationBarView;

public class CASaveReferenceResultActivity extends Activity {

	@BindView(R.id.saveReferenceResultNavigationBar)
	CANavigationBarView saveReferenceResultNavigationBar;
	@BindView(R.id.saveReferenceResultLogoImageView)
	ImageView saveReferenceResultLogoImageView;
	@BindView(R.id.saveReferenceResultTitleTextView)
	TextView saveReferenceResultTitleTextView;
	@BindView(R.id.saveReferenceResultMessageTextView)
	TextView saveReferenceResultMessageTextView;
	@BindView(R.id.saveReferenceResultHomeButton)
	Button saveReferenceResultHomeButton;
	@BindView(R.id.saveReferenceResultFooterView)
	CAFooterView saveReferenceResultFooterView;

	private CASaveResult saveResult;


	//ACTIVITY LIFECYCLE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_reference_result);

	    ButterKnife.bind(this);

	    // Without extras, or without the key, saveResult stays null and reloadDatas leaves the
	    // layout's own texts and colours in place.
	    Bundle extras = getIntent().getExtras();
	    if (extras != null)
	    {
		    // The key must match the one CASaveReferenceByReferenceActivity puts; a value of
		    // another class under it would make this cast throw.
		    saveResult = (CASaveResult) extras.getSerializable("save_result");
	    }

	    reloadDatas();

    }

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this screen. backToHome then brings CAMainActivity forward,
		// clearing the activities above it in the task when it is already there.
		super.onBackPressed();
		backToHome();
	}


	//RELOAD

	private void reloadDatas() {

		if (saveResult != null) {

			// Codes 1, 2 and 4 get the same pink error styling and code 3 gets the green result
			// styling. Any other code keeps the layout's styling but still gets its title and
			// message set below.
			switch (saveResult.getCode()) {
				case 1:
				case 2:
				{
					saveReferenceResultNavigationBar.setNavigationBarColor(CAUtils.getColor(this, R.color.pink));
					saveReferenceResultNavigationBar.setTitle(getString(R.string.error));
					saveReferenceResultLogoImageView.setImageResource(R.drawable.logo_pink);
					saveReferenceResultTitleTextView.setTextColor(CAUtils.getColor(this, R.color.pink_light));
					saveReferenceResultHomeButton.setBackgroundColor(CAUtils.getColor(this, R.color.orange));
					saveReferenceResultFooterView.setImageResource(R.drawable.login_fullsize2);
				} break;
				case 3:
				{
					saveReferenceResultNavigationBar.setNavigationBarColor(CAUtils.getColor(this, R.color.green_light));
					saveReferenceResultNavigationBar.setTitle(getString(R.string.result));
					saveReferenceResultLogoImageView.setImageResource(R.drawable.logo_green);
					saveReferenceResultTitleTextView.setTextColor(CAUtils.getColor(this, R.color.green_text));
					saveReferenceResultHomeButton.setBackgroundColor(CAUtils.getColor(this, R.color.green));
					saveReferenceResultFooterView.setImageResource(R.drawable.login_fullsize3);
				} break;
				case 4:
				{
					saveReferenceResultNavigationBar.setNavigationBarColor(CAUtils.getColor(this, R.color.pink));
					saveReferenceResultNavigationBar.setTitle(getString(R.string.error));
					saveReferenceResultLogoImageView.setImageResource(R.drawable.logo_pink);
					saveReferenceResultTitleTextView.setTextColor(CAUtils.getColor(this, R.color.pink_light));
					saveReferenceResultHomeButton.setBackgroundColor(CAUtils.getColor(this, R.color.orange));
					saveReferenceResultFooterView.setImageResource(R.drawable.login_fullsize2);
				} break;
			}

			// Title and message are set for every non-null result, whatever its code.
			saveReferenceResultTitleTextView.setText(saveResult.getTitle());
			saveReferenceResultMessageTextView.setText(saveResult.getMessage());

		}

	}

	private void backToHome() {

		Intent intent = new Intent(getApplicationContext(), CAMainActivity.class);
		// With CLEAR_TOP, an existing CAMainActivity in the task has every activity above it
		// finished, for example this screen and the entry form.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

	}


	//ON CLICK

	@OnClick(R.id.saveReferenceResultHomeButton)
	public void onClickHome() {
		// Same path as the back key, but this screen is not finished first; it is only removed
		// when CLEAR_TOP applies.
		backToHome();
	}


}
