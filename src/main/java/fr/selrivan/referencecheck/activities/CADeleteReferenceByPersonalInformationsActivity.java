/*
 * Collects two text fields, an email, a document type from a two-entry spinner and a date, then
 * opens CADeleteReferenceScanActivity with them as extras. onCreate binds the views, seeds year,
 * month and day with today's date, and wires one shared key listener and one text watcher to the
 * three text fields, so the validate button is enabled only while all three are non-empty. The
 * date button opens a DatePickerDialog whose listener overwrites year, month and day and shows the
 * chosen date on the button. onClickValidate reads those same fields, so a date the user never
 * touched is sent as today.
 */
package fr.selrivan.referencecheck.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.customs.CAButton;
import fr.selrivan.referencecheck.customs.CAEditText;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.views.CANavigationBarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CADeleteReferenceByPersonalInformationsActivity extends Activity
{
    /**
     * Dialog id passed to showDialog and matched in onCreateDialog; any other id makes
     * onCreateDialog return null.
     */
    static final int DATE_DIALOG_ID = 999;

    @BindView(R.id.deleteReferenceByPersonalInformationsNavigationBar)
    CANavigationBarView deleteReferenceByPersonalInformationsNavigationBar;
    @BindView(R.id.deleteReferenceByPersonalInformationsInfo1EditText)
    CAEditText deleteReferenceByPersonalInformationsInfo1EditText;
    @BindView(R.id.deleteReferenceByPersonalInformationsInfo2EditText)
    CAEditText deleteReferenceByPersonalInformationsInfo2EditText;
    @BindView(R.id.deleteReferenceByPersonalInformationsEmailEditText)
    CAEditText deleteReferenceByPersonalInformationsEmailEditText;
    @BindView(R.id.deleteReferenceByPersonalInformationsSpinner)
    Spinner deleteReferenceByPersonalInformationsSpinner;
    @BindView(R.id.deleteReferenceByPersonalInformationsDateButton)
    CAButton deleteReferenceByPersonalInformationsDateButton;
    @BindView(R.id.deleteReferenceByPersonalInformationsValidateButton)
    CAButton deleteReferenceByPersonalInformationsValidateButton;

    /**
     * These date parts are shared by onCreateDialog, the date listener and onClickValidate. month
     * uses Calendar's zero-based numbering (January is 0, December is 11), which is also what
     * DatePickerDialog takes and reports, so no conversion is needed.
     */
    private int year;
    private int month;
    private int day;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_delete_reference_by_personal_informations);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set. Every view field used below stays null until this call returns.
        ButterKnife.bind(this);

        // The current day serves both as the picker's first position and as the value sent if the
        // user never picks a date.
        final Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);

        this.deleteReferenceByPersonalInformationsNavigationBar.setTitle(this.getString(R.string.delete));
        this.deleteReferenceByPersonalInformationsNavigationBar.setLeftButtonImageResource(R.drawable.back);
        // The left button closes this screen; the right button has no action.
        this.deleteReferenceByPersonalInformationsNavigationBar.setOnNavigationBarViewListener(new CANavigationBarView.OnNavigationBarViewListener() {
            @Override
            public void clickedLeft() { CADeleteReferenceByPersonalInformationsActivity.this.finish(); }
            @Override
            public void clickedRight() { /* Nothing */ }
        });

        // One listener is shared by all three text fields. Only the Enter key's down event hides
        // the keyboard and is consumed, so the field does not also act on that press. The matching
        // up event and every other key return false and reach the field.
        final View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent)
            {
                final boolean handled;

                if((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    CAUtils.hideKeyboard(CADeleteReferenceByPersonalInformationsActivity.this);
                    handled = true;
                }
                else
                    handled = false;

                return(handled);
            }
        };

        // Shared by all three text fields. After any edit it recomputes the button state from all
        // three, so the result does not depend on which field changed. Only length is tested, so
        // text of just spaces counts as filled, and neither the date nor the spinner plays a part.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) { /* Nothing */ }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) { /* Nothing */ }

            @Override
            public void afterTextChanged(final Editable editable)
            {
                CADeleteReferenceByPersonalInformationsActivity.this.deleteReferenceByPersonalInformationsValidateButton.setEnabled((CADeleteReferenceByPersonalInformationsActivity.this.deleteReferenceByPersonalInformationsInfo1EditText.getText().length() > 0) && (CADeleteReferenceByPersonalInformationsActivity.this.deleteReferenceByPersonalInformationsInfo2EditText.getText().length() > 0) && (CADeleteReferenceByPersonalInformationsActivity.this.deleteReferenceByPersonalInformationsEmailEditText.getText().length() > 0));
            }
        };

        this.deleteReferenceByPersonalInformationsInfo1EditText.setOnKeyListener(onKeyListener);
        this.deleteReferenceByPersonalInformationsInfo1EditText.addTextChangedListener(textWatcher);
        this.deleteReferenceByPersonalInformationsInfo2EditText.setOnKeyListener(onKeyListener);
        this.deleteReferenceByPersonalInformationsInfo2EditText.addTextChangedListener(textWatcher);
        this.deleteReferenceByPersonalInformationsEmailEditText.setOnKeyListener(onKeyListener);
        this.deleteReferenceByPersonalInformationsEmailEditText.addTextChangedListener(textWatcher);

        // Spinner positions 0 and 1 show these labels. onClickValidate sends position + 1, so the
        // first entry goes out as type 1 and the second as type 2.
        final String[] items = { "Passeport", "Carte d'identité" };
        final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_dropdown_item, items);

        this.deleteReferenceByPersonalInformationsSpinner.setAdapter(adapter);
    }

    @Override
    protected Dialog onCreateDialog(final int id)
    {
        final DatePickerDialog dialog;

        // Called through showDialog. The activity keeps and reuses the dialog it returns for an
        // id, so year, month and day are read here only the first time the picker opens.
        switch(id)
        {
            case DATE_DIALOG_ID:
                dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, this.datePickerListener, this.year, this.month, this.day);
                break;

            default:
                dialog = null;
                break;
        }

        return(dialog);
    }

    /**
     * Runs when the user confirms a date in the picker. It stores the choice for onClickValidate
     * and writes it onto the date button.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(final DatePicker datePicker, final int selectedYear, final int selectedMonth, final int selectedDay)
        {
            CADeleteReferenceByPersonalInformationsActivity.this.year = selectedYear;
            CADeleteReferenceByPersonalInformationsActivity.this.month = selectedMonth;
            CADeleteReferenceByPersonalInformationsActivity.this.day = selectedDay;

            final Calendar calendar = Calendar.getInstance();
            // set changes only year, month and day, so the calendar keeps the current time of day.
            // The formatter below ignores that time, but the same call in onClickValidate carries
            // it into the value sent.
            calendar.set(CADeleteReferenceByPersonalInformationsActivity.this.year, CADeleteReferenceByPersonalInformationsActivity.this.month, CADeleteReferenceByPersonalInformationsActivity.this.day);

            // Shows a two-digit day, the full month name and a four-digit year, with month names
            // in the device's default locale.
            final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            CADeleteReferenceByPersonalInformationsActivity.this.deleteReferenceByPersonalInformationsDateButton.setText(dateFormatter.format(calendar.getTime()));
        }
    };

    @OnClick(R.id.deleteReferenceByPersonalInformationsDateButton)
    public void onClickDate()
    {
        // Opens the picker built in onCreateDialog under DATE_DIALOG_ID.
        this.showDialog(DATE_DIALOG_ID);
    }

    @OnClick(R.id.deleteReferenceByPersonalInformationsValidateButton)
    public void onClickValidate()
    {
        // Builds the extras CADeleteReferenceScanActivity receives: info1, info2, date, email and
        // type.
        final Intent intent = new Intent(this, CADeleteReferenceScanActivity.class);
        final Bundle extra = new Bundle();
        extra.putString("info1", this.deleteReferenceByPersonalInformationsInfo1EditText.getText().toString());
        extra.putString("info2", this.deleteReferenceByPersonalInformationsInfo2EditText.getText().toString());

        // The date goes out as epoch milliseconds. Because Calendar.set leaves the current hour,
        // minute, second and millisecond in place, two taps on validate send different values for
        // the same chosen day.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(this.year, this.month, this.day);
        extra.putLong("date", calendar.getTime().getTime());
        extra.putString("email", this.deleteReferenceByPersonalInformationsEmailEditText.getText().toString());
        // Adds one to the zero-based spinner position, giving 1 or 2 for the two entries.
        extra.putInt("type", this.deleteReferenceByPersonalInformationsSpinner.getSelectedItemPosition() + 1);

        intent.putExtras(extra);
        this.startActivity(intent);
    }
}
