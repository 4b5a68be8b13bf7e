/*
 * Runs the screen where the user picks how to save a reference. onCreate inflates and binds the
 * layout, then configures the navigation bar title, back icon and listener. Each choice button
 * starts its own activity.
 */
package fr.selrivan.referencecheck.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.views.CANavigationBarView;

public class CASaveReferenceActivity extends Activity {

	@BindView(R.id.saveReferenceNavigationBar)
	CANavigationBarView saveReferenceNavigationBar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_reference);
		ButterKnife.bind(this);
		saveReferenceNavigationBar.setTitle(getString(R.string.reference_type));
		saveReferenceNavigationBar.setLeftButtonImageResource(R.drawable.back);
		// Binding above must run first, since saveReferenceNavigationBar is null until then.
		saveReferenceNavigationBar.setOnNavigationBarViewListener(new CANavigationBarView.OnNavigationBarViewListener() {
			@Override
			public void clickedLeft()
			{
				// The back arrow closes this screen and returns to the one that started it.
				CASaveReferenceActivity.this.finish();
			}

			// The right button has no action on this screen.
			@Override
			public void clickedRight()
			{
			}
		});
	}

	@OnClick(R.id.saveReferenceByReferenceButton)
	public void onClickByReference()
	{
		Intent byReferenceIntent = new Intent(this, CASaveReferenceByReferenceActivity.class);
		startActivity(byReferenceIntent);
	}

	@OnClick(R.id.saveReferenceByPersonalInformationsButton)
	public void onClickByPersonalInformations()
	{
		Intent byPersonalInformationsIntent = new Intent(this, CASaveReferenceByPersonalInformationsActivity.class);
		startActivity(byPersonalInformationsIntent);
	}

}
