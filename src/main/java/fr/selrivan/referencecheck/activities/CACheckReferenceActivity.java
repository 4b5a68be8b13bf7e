package fr.selrivan.referencecheck.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.views.CANavigationBarView;

/**
 * CACheckReferenceActivity lets the user choose how to check a reference.
 */
public class CACheckReferenceActivity extends Activity
{
    @BindView(R.id.checkReferenceNavigationBar) CANavigationBarView checkReferenceNavigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /*
         * Set the view (corresponding to layout XML) and bind the view
         */

        setContentView(R.layout.activity_check_reference);
        // ButterKnife.bind must come after setContentView because it looks views up in the
        // inflated layout. Until it runs, checkReferenceNavigationBar is null.
        ButterKnife.bind(this);

        /*
         * Set title in the navigation bar
         */

        checkReferenceNavigationBar.setTitle(getString(R.string.check_reference_title));
        checkReferenceNavigationBar.setLeftButtonImageResource(R.drawable.back);

        /*
         * Set listener on the navigation bar
         */

        checkReferenceNavigationBar.setOnNavigationBarViewListener(new CANavigationBarView.OnNavigationBarViewListener()
        {
            @Override
            public void clickedLeft()
            {
                // Closes this screen and returns to whatever activity started it.
                finish();
            }

            // The right button has no action here. The empty body exists only because the listener
            // interface requires it.
            @Override
            public void clickedRight()
            {
            }
        });
    }

    /**
     * Called when want check with reference to check
     */
    @OnClick(R.id.checkReferenceByReferenceButton)
    public void onClickByReference()
    {
        /*
         * Show CACheckReferenceByReferenceActivity
         */

        Intent checkReferenceByReferenceIntent = new Intent(this, CACheckReferenceByReferenceActivity.class);
        // No extras are passed; the next screen collects its own input. This screen stays on the
        // back stack beneath it.
        startActivity(checkReferenceByReferenceIntent);
    }

    /**
     * Called when want check with information of the property holder of the reference
     */
    @OnClick(R.id.checkReferenceByPersonalInformationsButton)
    public void onClickByPersonalInformations()
    {
        /*
         * Show CACheckReferenceByPersonalInformationsActivity
         */

        Intent checkReferenceByPersonalInformationsIntent = new Intent(this, CACheckReferenceByPersonalInformationsActivity.class);
        startActivity(checkReferenceByPersonalInformationsIntent);
    }

}
