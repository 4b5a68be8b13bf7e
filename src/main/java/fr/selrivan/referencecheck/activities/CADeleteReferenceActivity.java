/*
 * Choice screen for deleting a reference that offers two paths, by reference or by personal
 * information, each opening its own activity, while the navigation bar's back icon finishes this
 * screen.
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

public class CADeleteReferenceActivity extends Activity {

    @BindView(R.id.deleteReferenceNavigationBar) CANavigationBarView deleteReferenceNavigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_reference);

        // Must follow setContentView so deleteReferenceNavigationBar is filled before it is
        // configured below.
        ButterKnife.bind(this);

        deleteReferenceNavigationBar.setTitle(getString(R.string.delete_type));
        deleteReferenceNavigationBar.setLeftButtonImageResource(R.drawable.back);
        deleteReferenceNavigationBar.setOnNavigationBarViewListener(new CANavigationBarView.OnNavigationBarViewListener() {
            @Override
            public void clickedLeft() {
                finish();
            }
            @Override
            public void clickedRight() {
            }
        });
    }

    @OnClick(R.id.deleteReferenceByReferenceButton)
    public void onClickByReference() {
        // No extras are passed, so the next screen receives nothing from this one.
        Intent intent = new Intent(this, CADeleteReferenceByReferenceActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.deleteReferenceByPersonalInformationsButton)
    public void onClickByPersonalInformations() {
        Intent intent = new Intent(this, CADeleteReferenceByPersonalInformationsActivity.class);
        startActivity(intent);
    }
}
