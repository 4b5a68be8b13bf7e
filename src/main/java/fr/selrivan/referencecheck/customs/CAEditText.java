/*
 * A single-line text field that listens to its own editor actions, hiding the soft keyboard and
 * consuming the event when the Done action is pressed.
 */
package fr.selrivan.referencecheck.customs;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import fr.selrivan.referencecheck.utils.CAUtils;

public class CAEditText extends AppCompatEditText implements TextView.OnEditorActionListener {
	
	private Context context                       = null;

	public CAEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		construct();
	}
	
	public CAEditText(Context context)
	{
		super(context);
		this.context = context;
		construct();
	}

	private void construct()
	{
		setSingleLine();
		setOnEditorActionListener(this);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		boolean consumed = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// The cast requires the constructor's context to be an Activity; hideKeyboard acts on
			// whichever view currently holds focus.
			CAUtils.hideKeyboard((Activity) context);
			consumed = true;
		}
		// Returning false for any other action leaves it to the default handling.
		return consumed;
	}


}
