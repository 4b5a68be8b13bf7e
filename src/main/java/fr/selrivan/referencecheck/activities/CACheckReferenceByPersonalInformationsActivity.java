/*
 * Screen where the user checks a reference from personal data: two text fields, a document type
 * chosen in a spinner, and a date picked in a dialog. onCreate binds the views, sets the stored
 * date to today and wires listeners; the validate button is enabled only while both text fields
 * hold text. The date dialog writes its choice into the year, month and day fields, which
 * onClickValidate reads again. onClickValidate shows the loader and starts CheckReferenceTask,
 * which calls CAWebServicesDatas.checkReference, hides the loader and opens the result screen when
 * a result comes back.
 */
package fr.selrivan.referencecheck.activities;

import android.app.Activity;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * CACheckReferenceByPersonalInformationsActivity checks a reference from the personal informations of its holder.
 */
public class CACheckReferenceByPersonalInformationsActivity extends Activity
{
    @BindView(R.id.checkReferenceByPersonalInformationsNavigationBar) CANavigationBarView checkReferenceByPersonalInformationsNavigationBar;

    @BindView(R.id.checkReferenceByPersonalInformationsInfo1EditText) CAEditText checkReferenceByPersonalInformationsInfo1EditText;
    @BindView(R.id.checkReferenceByPersonalInformationsInfo2EditText) CAEditText checkReferenceByPersonalInformationsInfo2EditText;
    @BindView(R.id.checkReferenceByPersonalInformationsSpinner) Spinner checkReferenceByPersonalInformationsSpinner;
    @BindView(R.id.checkReferenceByPersonalInformationsDateButton) CAButton checkReferenceByPersonalInformationsDateButton;
    @BindView(R.id.checkReferenceByPersonalInformationsValidateButton) CAButton checkReferenceByPersonalInformationsValidateButton;

    /**
     * Shown by onClickValidate and hidden by CheckReferenceTask.onPostExecute.
     */
    @BindView(R.id.mainLoadingLayout) RelativeLayout mainLoadingLayout;

    /*
     * Numeric constants
     */

    static final int DATE_DIALOG_ID = 999;

    /*
     * Private class variables
     */

    private int year;
    /**
     * month is zero-based, as with Calendar.MONTH and DatePickerDialog, so 0 is January; these
     * three fields are shared by onCreate, onCreateDialog, datePickerListener and onClickValidate.
     */
    private int month;
    private int day;

    /*
     * onCreate
     */

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /*
         * Set the view (corresponding to layout XML) and bind the view
         */

        setContentView(R.layout.activity_check_reference_by_personal_informations);
        ButterKnife.bind(this);

        /*
         * Set date to today
         */

        Calendar c = Calendar.getInstance();
        // Starting from today means a validation without any date choice still sends a full date.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        /*
         * Set title in the navigation bar
         */

        checkReferenceByPersonalInformationsNavigationBar.setTitle(getString(R.string.check_reference_by_personal_informations_title));
        checkReferenceByPersonalInformationsNavigationBar.setLeftButtonImageResource(R.drawable.back);

        /*
         * Set listeners
         */

        /*
         * Navigation bar
         */
        checkReferenceByPersonalInformationsNavigationBar.setOnNavigationBarViewListener(new CANavigationBarView.OnNavigationBarViewListener()
        {
            @Override
            public void clickedLeft()
            {
                finish();
            }

            @Override
            public void clickedRight()
            {
            }
        });

        /*
         * EditText
         */
        View.OnKeyListener onKeyListener = new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the Enter key-down returns true and is consumed; every other key, and the
                // Enter key-up, is passed on.
                boolean isEnd = false;

                /*
                 * If RETURN key (Enter), hide keyboard
                 */

                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    CAUtils.hideKeyboard(CACheckReferenceByPersonalInformationsActivity.this);
                    isEnd = true;
                }

                return isEnd;
            }
        };
        TextWatcher textWatcher = new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            public void afterTextChanged(Editable s)
            {
                // Both fields must be non-empty: "a" with an empty second field disables the
                // button, while a single space counts as content and enables it.
                checkReferenceByPersonalInformationsValidateButton.setEnabled(checkReferenceByPersonalInformationsInfo1EditText.getText().length() > 0 &&
                    checkReferenceByPersonalInformationsInfo2EditText.getText().length() > 0);
            }
        };
        // Both fields share the same listener and watcher, so an edit in either field re-checks
        // both.
        checkReferenceByPersonalInformationsInfo1EditText.setOnKeyListener(onKeyListener);
        checkReferenceByPersonalInformationsInfo1EditText.addTextChangedListener(textWatcher);
        checkReferenceByPersonalInformationsInfo2EditText.setOnKeyListener(onKeyListener);
        checkReferenceByPersonalInformationsInfo2EditText.addTextChangedListener(textWatcher);

        /*
         * Set spinner
         */

        String[] items = new String[]{"Passeport", "Carte d'identité"};
        // The position of each item matters: onClickValidate sends position + 1 as the type.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_dropdown_item, items);
        checkReferenceByPersonalInformationsSpinner.setAdapter(adapter);
    }

    /*
     * onCreateDialog
     */

    @Override
    protected Dialog onCreateDialog(int id)
    {
        // Stays null for any id other than DATE_DIALOG_ID.
        Dialog dialog = null;
        switch (id)
        {
            case DATE_DIALOG_ID:
                // The dialog opens on the stored date. Android keeps a dialog made through
                // onCreateDialog after its first creation, so later openings reuse that dialog.
                dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, datePickerListener, year, month, day);
        }
        return dialog;
    }

    /**
     * DatePickerDialog.OnDateSetListener
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener()
    {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
        {
            // Saved so the next onClickValidate sends the chosen date rather than today.
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            // The pattern gives the two-digit day, full month name and four-digit year in the
            // device language; for example, day 5 of month 0 shows as "05 January" followed by the
            // year in English.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            checkReferenceByPersonalInformationsDateButton.setText(dateFormatter.format(calendar.getTime()));
        }
    };

    /**
     * Called when date button is clicked
     */
    @OnClick(R.id.checkReferenceByPersonalInformationsDateButton)
    public void onClickDate()
    {
        // The id is routed to onCreateDialog, which builds the date picker.
        showDialog(DATE_DIALOG_ID);
    }

    /**
     * Called when validate button is clicked
     */
    @OnClick(R.id.checkReferenceByPersonalInformationsValidateButton)
    public void onClickValidate()
    {
        // The loader stays visible until onPostExecute hides it, whether or not a result arrived.
        CAUtils.showLoader(mainLoadingLayout, true);

        CheckReferenceTask checkReferenceTask = new CheckReferenceTask();
        checkReferenceTask.setInfo1(checkReferenceByPersonalInformationsInfo1EditText.getText().toString());
        checkReferenceTask.setInfo2(checkReferenceByPersonalInformationsInfo2EditText.getText().toString());

        /*
         * Date picker picks only the date and not the time we use calendar to get a correct full date time
         */
        Calendar calendar = Calendar.getInstance();
        // calendar.set takes the same zero-based month that the picker produced.
        calendar.set(year, month, day);
        checkReferenceTask.setDate(calendar.getTime());

        // The spinner position becomes the type: "Passeport" at 0 sends 1 and "Carte d'identité"
        // at 1 sends 2.
        checkReferenceTask.setType(checkReferenceByPersonalInformationsSpinner.getSelectedItemPosition() + 1);
        // startTask is inherited from CAAsyncTask; the info, date and type setters must all be
        // called before it.
        checkReferenceTask.startTask();
    }

    /**
     * Show result of a reference check
     */
    private void showResult(CACheckResult checkResult)
    {
        // A null result opens nothing, so the user stays on this screen.
        if (checkResult != null)
        {
            /*
             * Show CACheckReferenceResultActivity
             */

            Intent checkReferenceResultIntent = new Intent(this, CACheckReferenceResultActivity.class);
            Bundle bundle = new Bundle();
            // The model is put into the bundle as a Serializable under the key "check_result",
            // which any reader of these extras has to use.
            bundle.putSerializable("check_result", checkResult);
            checkReferenceResultIntent.putExtras(bundle);
            startActivity(checkReferenceResultIntent);
        }
    }

    /**
     * Check reference on web services
     */
    private class CheckReferenceTask extends CAAsyncTask
    {
        /**
         * Written in doInBackground and read in onPostExecute; this field is how the result passes
         * between the two.
         */
        private CACheckResult checkResult;

        private String info1;
        private String info2;
        private Date date;
        private int type;

        private void setInfo1(String info1)
        {
            this.info1 = info1;
        }

        private void setInfo2(String info2)
        {
            this.info2 = info2;
        }

        private void setDate(Date date)
        {
            this.date = date;
        }

        private void setType(int type)
        {
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // The activity is passed as context; info1, info2, date and type hold the values set
            // in onClickValidate.
            checkResult = CAWebServicesDatas.checkReference(CACheckReferenceByPersonalInformationsActivity.this, info1, info2, date, type);
            return super.doInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            // Hidden before the null check, so the loader disappears even when the check returns
            // nothing.
            CAUtils.showLoader(mainLoadingLayout, false);

            if (checkResult != null)
            {
                showResult(checkResult);
            }
        }
    }

}
