/*
 * Takes a reference, an email and a document type from a two-entry spinner, then opens
 * CADeleteReferenceScanActivity with them as extras. onCreate binds the views, sets up the
 * navigation bar, and attaches one shared key listener and one text watcher to both text fields.
 * The watcher enables the validate button only while both fields are non-empty. onClickValidate
 * reads the fields at the moment of the tap, so the extras match whatever is shown then.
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
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.customs.CAButton;
import fr.selrivan.referencecheck.customs.CAEditText;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.views.CANavigationBarView;

public class CADeleteReferenceByReferenceActivity extends Activity
{
    @BindView(R.id.deleteReferenceByReferenceNavigationBar)
    CANavigationBarView deleteReferenceByReferenceNavigationBar;
    @BindView(R.id.deleteReferenceByReferenceEditText)
    CAEditText deleteReferenceByReferenceEditText;
    @BindView(R.id.deleteReferenceByReferenceEmailEditText)
    CAEditText deleteReferenceByReferenceEmailEditText;
    @BindView(R.id.deleteReferenceByReferenceSpinner)
    Spinner deleteReferenceByReferenceSpinner;
    @BindView(R.id.deleteReferenceByReferenceValidateButton)
    CAButton deleteReferenceByReferenceValidateButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_delete_reference_by_reference);
        // Must follow setContentView because the views are looked up in the layout just set. Every
        // view field used below is null before this call.
        ButterKnife.bind(this);

        this.deleteReferenceByReferenceNavigationBar.setTitle(this.getString(R.string.delete));
        this.deleteReferenceByReferenceNavigationBar.setLeftButtonImageResource(R.drawable.back);
        // The left button closes this screen; the right button has no action.
        this.deleteReferenceByReferenceNavigationBar.setOnNavigationBarViewListener(new CANavigationBarView.OnNavigationBarViewListener() {
            @Override
            public void clickedLeft() { CADeleteReferenceByReferenceActivity.this.finish(); }
            @Override
            public void clickedRight() { /* Nothing */ }
        });

        // Consumes only the Enter key's down event, hiding the keyboard so the field does not act
        // on that press. The up event and all other keys return false and reach the field.
        final View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent)
            {
                final boolean handled;

                if((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    CAUtils.hideKeyboard(CADeleteReferenceByReferenceActivity.this);
                    handled = true;
                }
                else
                    handled = false;

                return(handled);
            }
        };

        // Recomputes the button state from both fields after any edit, so it does not matter which
        // one changed. Text of only spaces counts as filled, and the spinner is not checked.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) { /* Nothing */ }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) { /* Nothing */ }

            @Override
            public void afterTextChanged(final Editable editable)
            {
                CADeleteReferenceByReferenceActivity.this.deleteReferenceByReferenceValidateButton.setEnabled((CADeleteReferenceByReferenceActivity.this.deleteReferenceByReferenceEditText.getText().length() > 0) && (CADeleteReferenceByReferenceActivity.this.deleteReferenceByReferenceEmailEditText.getText().length() > 0));
            }
        };

        this.deleteReferenceByReferenceEditText.setOnKeyListener(onKeyListener);
        this.deleteReferenceByReferenceEditText.addTextChangedListener(textWatcher);
        this.deleteReferenceByReferenceEmailEditText.setOnKeyListener(onKeyListener);
        this.deleteReferenceByReferenceEmailEditText.addTextChangedListener(textWatcher);

        // Positions 0 and 1 here become type 1 and type 2 in onClickValidate.
        final String[] items = { "Passeport", "Carte d'identité" };
        final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_dropdown_item, items);

        this.deleteReferenceByReferenceSpinner.setAdapter(adapter);
    }

    @OnClick(R.id.deleteReferenceByReferenceValidateButton)
    public void onClickValidate()
    {
        // Builds the extras reference, email and type for CADeleteReferenceScanActivity. Unlike
        // the personal-information screen, no date is sent.
        final Intent intent = new Intent(this, CADeleteReferenceScanActivity.class);
        final Bundle extra = new Bundle();
        extra.putString("reference", this.deleteReferenceByReferenceEditText.getText().toString());
        extra.putString("email", this.deleteReferenceByReferenceEmailEditText.getText().toString());
        // The spinner position is zero-based, so adding one sends 1 for the first entry and 2 for
        // the second.
        extra.putInt("type", this.deleteReferenceByReferenceSpinner.getSelectedItemPosition() + 1);

        intent.putExtras(extra);
        this.startActivity(intent);
    }
}
