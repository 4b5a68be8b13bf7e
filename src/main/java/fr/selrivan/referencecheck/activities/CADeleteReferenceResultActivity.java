/*
 * Shows the outcome of deleting a reference. It reads a serialized CADeleteResult from the
 * launching intent, styles the screen as an error or a success from the result's code, and fills
 * in the title and message. The view fields are filled by ButterKnife.bind in onCreate, which must
 * run after setContentView and before reloadDatas touches any view. Both the home button and the
 * back key lead to backToHome, which starts CAMainActivity with FLAG_ACTIVITY_CLEAR_TOP.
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
import fr.selrivan.referencecheck.models.CADeleteResult;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.views.CAFooterView;
import fr.selrivan.referencecheck.views.CANavigationBarView;

/**
 * Result screen of the delete reference process
 */
public class CADeleteReferenceResultActivity extends Activity {

    @BindView(R.id.deleteReferenceResultNavigationBar)
    CANavigationBarView deleteReferenceResultNavigationBar;
    @BindView(R.id.deleteReferenceResultLogoImageView)
    ImageView deleteReferenceResultLogoImageView;
    @BindView(R.id.deleteReferenceResultTitleTextView)
    TextView deleteReferenceResultTitleTextView;
    @BindView(R.id.deleteReferenceResultMessageTextView)
    TextView deleteReferenceResultMessageTextView;
    @BindView(R.id.deleteReferenceResultHomeButton)
    Button deleteReferenceResultHomeButton;
    @BindView(R.id.deleteReferenceResultFooterView)
    CAFooterView deleteReferenceResultFooterView;

    /**
     * Stays null when the intent has no extras or no "delete_result" entry. reloadDatas then
     * leaves the inflated layout untouched.
     */
    private CADeleteResult deleteResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_reference_result);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key makes getSerializable return null, and casting null succeeds, so an
            // absent result takes the same path as no extras.
            deleteResult = (CADeleteResult) extras.getSerializable("delete_result");
        }

        reloadDatas();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and then the main screen is started, so back ends
        // this flow the same way the home button does.
        super.onBackPressed();
        backToHome();
    }

    private void reloadDatas() {
        if (deleteResult != null) {

            // Codes 1, 2 and 3 share the pink error styling and code 4 gets the green styling. Any
            // other code matches no case, so the colours and images keep their layout values,
            // while the title and message below are still set.
            switch (deleteResult.getCode()) {
                // Error codes
                case 1:
                case 2:
                case 3:
                    deleteReferenceResultNavigationBar.setNavigationBarColor(CAUtils.getColor(this, R.color.pink));
                    deleteReferenceResultNavigationBar.setTitle(getString(R.string.error));
                    deleteReferenceResultLogoImageView.setImageResource(R.drawable.logo_pink);
                    deleteReferenceResultTitleTextView.setTextColor(CAUtils.getColor(this, R.color.pink_light));
                    deleteReferenceResultHomeButton.setBackgroundColor(CAUtils.getColor(this, R.color.orange));
                    deleteReferenceResultFooterView.setImageResource(R.drawable.login_fullsize2);
                    break;
                // Success
                case 4:
                    deleteReferenceResultNavigationBar.setNavigationBarColor(CAUtils.getColor(this, R.color.green_light));
                    deleteReferenceResultNavigationBar.setTitle(getString(R.string.result));
                    deleteReferenceResultLogoImageView.setImageResource(R.drawable.logo_green);
                    deleteReferenceResultTitleTextView.setTextColor(CAUtils.getColor(this, R.color.green_text));
                    deleteReferenceResultHomeButton.setBackgroundColor(CAUtils.getColor(this, R.color.green));
                    deleteReferenceResultFooterView.setImageResource(R.drawable.login_fullsize3);
                    break;
            }

            // Title and message are set for every non-null result, whichever styling branch ran.
            deleteReferenceResultTitleTextView.setText(deleteResult.getTitle());
            deleteReferenceResultMessageTextView.setText(deleteResult.getMessage());
        }
    }

    private void backToHome() {
        Intent intent = new Intent(getApplicationContext(), CAMainActivity.class);
        // When a CAMainActivity is already in the task, CLEAR_TOP finishes the activities above
        // it, so the screens of this flow are taken off the back stack instead of piling up.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Click on "Back to Home" button
     */
    @OnClick(R.id.deleteReferenceResultHomeButton)
    public void onClickHome() {
        backToHome();
    }
}
