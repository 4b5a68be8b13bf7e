/*
 * Collects two text values, an email, a document type and a date, sends them to the web service on
 * a background task, and opens a result screen. onCreate binds the views, seeds the date with
 * today, wires the navigation back button, and attaches one shared key listener and one text
 * watcher to the three text fields. The date button opens a picker through showDialog and
 * onCreateDialog; the picker's listener overwrites the year, month and day fields that
 * onClickValidate later reads. onClickValidate shows the loader and hands a snapshot of the inputs
 * to SaveReferenceTask, whose onPostExecute hides the loader and opens the result activity when a
 * result came back.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.customs.CAButton;
import fr.selrivan.referencecheck.customs.CAEditText;
import fr.selrivan.referencecheck.models.CASaveResult;
import fr.selrivan.referencecheck.utils.CAAsyncTask;
import fr.selrivan.referencecheck.utils.CAUtils;
import fr.selrivan.referencecheck.views.CANavigationBarView;
import fr.selrivan.referencecheck.webservices.CAWebServicesDatas;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CASaveReferenceByPersonalInformationsActivity extends Activity {

    @BindView(R.id.saveReferenceByPersonalInformationsNavigationBar)
    CANavigationBarView saveReferenceByPersonalInformationsNavigationBar;
    @BindView(R.id.saveReferenceByPersonalInformationsInfo1EditText)
    CAEditText saveReferenceByPersonalInformationsInfo1EditText;
    @BindView(R.id.saveReferenceByPersonalInformationsInfo2EditText)
    CAEditText saveReferenceByPersonalInformationsInfo2EditText;
    @BindView(R.id.saveReferenceByPersonalInformationsEmailEditText)
    CAEditText saveReferenceByPersonalInformationsEmailEditText;
    @BindView(R.id.saveReferenceByPersonalInformationsSpinner)
    Spinner saveReferenceByPersonalInformationsSpinner;
    @BindView(R.id.saveReferenceByPersonalInformationsDateButton)
    CAButton saveReferenceByPersonalInformationsDateButton;
    @BindView(R.id.saveReferenceByPersonalInformationsValidateButton)
    CAButton saveReferenceByPersonalInformationsValidateButton;

    @BindView(R.id.mainLoadingLayout)
    RelativeLayout mainLoadingLayout;

    /**
     * Together with month and day this is the chosen date, in Calendar's convention where month is
     * zero-based; the fields start at today and are replaced by the picker.
     */
    private int year;
    private int month;
    private int day;


    /**
     * Passed to showDialog and matched in onCreateDialog; any other id yields no dialog.
     */
    static final int DATE_DIALOG_ID = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_reference_by_personal_informations);
        // Must come after setContentView so the views exist, and before any bound field is used
        // below.
        ButterKnife.bind(this);

        //DATE
        Calendar c = Calendar.getInstance();
        // If the user never opens the picker, these values mean the save sends today's date even
        // though the button label is left as the layout set it.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        //NAVIGATION BAR
        saveReferenceByPersonalInformationsNavigationBar.setTitle(getString(R.string.record));
        saveReferenceByPersonalInformationsNavigationBar.setLeftButtonImageResource(R.drawable.back);
        saveReferenceByPersonalInformationsNavigationBar.setOnNavigationBarViewListener(new CANavigationBarView.OnNavigationBarViewListener() {
            @Override
            public void clickedLeft() {
                finish();
            }

            @Override
            public void clickedRight() {

            }
        });

        //EDITTEXT
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of ENTER hides the keyboard and is consumed; every other
                // event, including ENTER's key-up, returns false and is handled normally by the
                // field.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    CAUtils.hideKeyboard(CASaveReferenceByPersonalInformationsActivity.this);

                    return true;
                }
                return false;
            }
        };
        TextWatcher identifierTextWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Enabled only when all three fields are non-empty, e.g. "A", "" and "x" gives
                // false. Until the first edit, the button keeps whatever enabled state the layout
                // gave it.
                saveReferenceByPersonalInformationsValidateButton.setEnabled((saveReferenceByPersonalInformationsInfo1EditText.getText().length() > 0) && (
                        saveReferenceByPersonalInformationsInfo2EditText.getText().length() > 0) && (
                        saveReferenceByPersonalInformationsEmailEditText.getText().length() > 0));
            }
        };

        saveReferenceByPersonalInformationsInfo1EditText.setOnKeyListener(onKeyListener);
        saveReferenceByPersonalInformationsInfo1EditText.addTextChangedListener(identifierTextWatcher);
        saveReferenceByPersonalInformationsInfo2EditText.setOnKeyListener(onKeyListener);
        saveReferenceByPersonalInformationsInfo2EditText.addTextChangedListener(identifierTextWatcher);
        saveReferenceByPersonalInformationsEmailEditText.setOnKeyListener(onKeyListener);
        saveReferenceByPersonalInformationsEmailEditText.addTextChangedListener(identifierTextWatcher);

        //SPINNER
        String[] items = {"Passeport", "Carte d'identité"};
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items);
        saveReferenceByPersonalInformationsSpinner.setAdapter(adapter);
    }

    /**
     * With the showDialog mechanism the activity keeps the dialog it builds for an id, so this
     * picker is created once, starting from the date held at the first open.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // The month is passed zero-based, matching what DatePickerDialog expects.
                return new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, datePickerListener, year, month, day);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // Storing the picked values in the activity fields is what lets onClickValidate send
            // this date rather than today's.
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            // Shows a two-digit day, the full month name in the device locale, and a four-digit
            // year.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            saveReferenceByPersonalInformationsDateButton.setText(sdf.format(calendar.getTime()));
        }
    };

    private void showResult(CASaveResult saveResult) {
        // A null result opens nothing, leaving the user on this screen.
        if (saveResult != null) {
            Intent saveReferenceResultIntent = new Intent(this, CASaveReferenceResultActivity.class);
            Bundle bundle = new Bundle();
            // The result activity reads the result back under the "save_result" key, so the two
            // keys must stay identical.
            bundle.putSerializable("save_result", saveResult);
            saveReferenceResultIntent.putExtras(bundle);
            startActivity(saveReferenceResultIntent);
        }
    }

    @OnClick(R.id.saveReferenceByPersonalInformationsDateButton)
    public void onClickDate() {
        showDialog(DATE_DIALOG_ID);
    }

    @OnClick(R.id.saveReferenceByPersonalInformationsValidateButton)
    public void onClickValidate() {
        // The loader stays visible until onPostExecute hides it.
        CAUtils.showLoader(mainLoadingLayout, true);
        SaveReferenceTask saveReferenceTask = new SaveReferenceTask();
        saveReferenceTask.setInfo1(saveReferenceByPersonalInformationsInfo1EditText.getText().toString());
        saveReferenceTask.setInfo2(saveReferenceByPersonalInformationsInfo2EditText.getText().toString());
        Calendar calendar = Calendar.getInstance();
        // Only the date fields are set, so the sent Date keeps the current time of day from
        // getInstance.
        calendar.set(year, month, day);
        saveReferenceTask.setDate(calendar.getTime());
        saveReferenceTask.setEmail(saveReferenceByPersonalInformationsEmailEditText.getText().toString());
        // Converts the zero-based spinner position into the 1-based type code described at the
        // item list.
        saveReferenceTask.setType(saveReferenceByPersonalInformationsSpinner.getSelectedItemPosition() + 1);
        saveReferenceTask.startTask();
    }

    /**
     * Declared as an inner class so it can reach the activity, its loader layout and showResult.
     * All setters are called before startTask, so the task works on a copy of the inputs taken at
     * the moment of the click.
     */
    private class SaveReferenceTask extends CAAsyncTask {
        private String info1;
        private String info2;
        private Date date;
        private String email;
        private int type;
        private CASaveResult saveResult;

        private void setInfo1(String info1) {
            this.info1 = info1;
        }

        private void setInfo2(String info2) {
            this.info2 = info2;
        }

        private void setDate(Date date) {
            this.date = date;
        }

        private void setEmail(String email) {
            this.email = email;
        }

        private void setType(int type) {
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... v) {
            // The result is kept in a field rather than returned, because onPostExecute reads it
            // from there after the background step.
            saveResult = CAWebServicesDatas.saveReference(CASaveReferenceByPersonalInformationsActivity.this, info1, info2, date, email, type);
            return super.doInBackground(v);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The loader is hidden whether or not the call produced a result.
            CAUtils.showLoader(mainLoadingLayout, false);

            if (saveResult != null) {
                showResult(saveResult);
            }
        }
    }
}
