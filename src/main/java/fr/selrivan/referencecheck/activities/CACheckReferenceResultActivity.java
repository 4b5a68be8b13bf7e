/*
 * Shows the outcome of a reference check passed in the launching Intent under check_result,
 * styling the screen by the result's code and filling in its title and message. onCreate binds the
 * views, reads the serialized CACheckResult and calls reloadDatas, which does nothing when no
 * result arrived. Both the home button and the back key lead to backToHome, which reopens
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
import fr.selrivan.referencecheck.models.CACheckResult;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.views.CAFooterView;
import fr.selrivan.referencecheck.views.CANavigationBarView;

public class CACheckReferenceResultActivity extends Activity {

    @BindView(R.id.checkReferenceResultNavigationBar) CANavigationBarView checkReferenceResultNavigationBar;
    @BindView(R.id.checkReferenceResultLogoImageView) ImageView checkReferenceResultLogoImageView;
    @BindView(R.id.checkReferenceResultTitleTextView) TextView checkReferenceResultTitleTextView;
    @BindView(R.id.checkReferenceResultMessageTextView) TextView checkReferenceResultMessageTextView;
    @BindView(R.id.checkReferenceResultHomeButton) Button checkReferenceResultHomeButton;
    @BindView(R.id.checkReferenceResultFooterView) CAFooterView checkReferenceResultFooterView;

    private CACheckResult checkResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_reference_result);

        ButterKnife.bind(this);

        // Extras may be missing, leaving checkResult null; reloadDatas then keeps the layout's own
        // look and text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            checkResult = (CACheckResult) bundle.getSerializable("check_result");
        }
        reloadDatas();
    }

    @Override
    public void onBackPressed() {
        // Back both finishes this screen through super.onBackPressed and starts CAMainActivity
        // through backToHome.
        super.onBackPressed();
        backToHome();
    }

    private void reloadDatas() {
        if (checkResult != null) {
            // Codes 1 and 2 get the pink style with the error title, 3 gets the green style with
            // the result title, and 4 gets the pink style with the result title; any other code
            // keeps the layout's styling.
            switch (checkResult.getCode()) {
                case 1:
                case 2:
                    checkReferenceResultNavigationBar.setNavigationBarColor(CAUtils.getColor(this, R.color.pink));
                    checkReferenceResultNavigationBar.setTitle(getString(R.string.error));
                    checkReferenceResultLogoImageView.setImageResource(R.drawable.logo_pink);
                    checkReferenceResultTitleTextView.setTextColor(CAUtils.getColor(this, R.color.pink_light));
                    checkReferenceResultHomeButton.setBackgroundColor(CAUtils.getColor(this, R.color.orange));
                    checkReferenceResultFooterView.setImageResource(R.drawable.login_fullsize2);
                    break;
                case 3:
                    checkReferenceResultNavigationBar.setNavigationBarColor(CAUtils.getColor(this, R.color.green_light));
                    checkReferenceResultNavigationBar.setTitle(getString(R.string.result));
                    checkReferenceResultLogoImageView.setImageResource(R.drawable.logo_green);
                    checkReferenceResultTitleTextView.setTextColor(CAUtils.getColor(this, R.color.green_text));
                    checkReferenceResultHomeButton.setBackgroundColor(CAUtils.getColor(this, R.color.green));
                    checkReferenceResultFooterView.setImageResource(R.drawable.login_fullsize3);
                    break;
                case 4:
                    checkReferenceResultNavigationBar.setNavigationBarColor(CAUtils.getColor(this, R.color.pink));
                    checkReferenceResultNavigationBar.setTitle(getString(R.string.result));
                    checkReferenceResultLogoImageView.setImageResource(R.drawable.logo_pink);
                    checkReferenceResultTitleTextView.setTextColor(CAUtils.getColor(this, R.color.pink_light));
                    checkReferenceResultHomeButton.setBackgroundColor(CAUtils.getColor(this, R.color.orange));
                    checkReferenceResultFooterView.setImageResource(R.drawable.login_fullsize2);
                    break;
                default:
                    break;
            }
            // Runs for every non-null result, including codes with no matching case, so title and
            // message are always shown.
            checkReferenceResultTitleTextView.setText(checkResult.getTitle());
            checkReferenceResultMessageTextView.setText(checkResult.getMessage());
        }
    }

    private void backToHome() {
        Intent intent = new Intent(getApplicationContext(), CAMainActivity.class);
        // With CLEAR_TOP, if CAMainActivity is already in the task, the activities above it are
        // closed, so the check screens leave the back stack instead of piling up under a new home
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.checkReferenceResultHomeButton)
    public void onClickHome() {
        backToHome();
    }
}
