/*
 * A button whose opacity follows its enabled state: half opacity while disabled, full opacity
 * while enabled.
 */
package fr.selrivan.referencecheck.customs;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CAButton extends AppCompatButton {

	private Context context                       = null;

	public CAButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		construct();
	}

	public CAButton(Context context)
	{
		super(context);
		this.context = context;
		construct();
	}

	private void construct()
	{
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		// Alpha is set after the superclass updates the enabled flag; 1f is fully opaque and 0.5f
		// is half transparent.
		super.setEnabled(enabled);
		if (enabled) {
			setAlpha(1f);
		}
		else {
			setAlpha(0.5f);
		}
	}
}
