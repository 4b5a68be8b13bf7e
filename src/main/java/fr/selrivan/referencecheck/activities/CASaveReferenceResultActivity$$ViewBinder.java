/*
 * Binds the six views of CASaveReferenceResultActivity's layout to its fields by id and routes
 * taps on the home button to onClickHome. It returns an unbinder that reverses this. Each lookup
 * goes through finder against source, and each found view is cast to the type of the matching
 * field. The unbinder holds the home button view and the target until unbind is called once.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CASaveReferenceResultActivity$$ViewBinder<T extends CASaveReferenceResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so the home button can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw with the quoted field name, so all six views must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.saveReferenceResultNavigationBar, "field 'saveReferenceResultNavigationBar'");
    target.saveReferenceResultNavigationBar = finder.castView(view, R.id.saveReferenceResultNavigationBar, "field 'saveReferenceResultNavigationBar'");
    view = finder.findRequiredView(source, R.id.saveReferenceResultLogoImageView, "field 'saveReferenceResultLogoImageView'");
    target.saveReferenceResultLogoImageView = finder.castView(view, R.id.saveReferenceResultLogoImageView, "field 'saveReferenceResultLogoImageView'");
    view = finder.findRequiredView(source, R.id.saveReferenceResultTitleTextView, "field 'saveReferenceResultTitleTextView'");
    target.saveReferenceResultTitleTextView = finder.castView(view, R.id.saveReferenceResultTitleTextView, "field 'saveReferenceResultTitleTextView'");
    view = finder.findRequiredView(source, R.id.saveReferenceResultMessageTextView, "field 'saveReferenceResultMessageTextView'");
    target.saveReferenceResultMessageTextView = finder.castView(view, R.id.saveReferenceResultMessageTextView, "field 'saveReferenceResultMessageTextView'");
    view = finder.findRequiredView(source, R.id.saveReferenceResultHomeButton, "field 'saveReferenceResultHomeButton' and method 'onClickHome'");
    target.saveReferenceResultHomeButton = finder.castView(view, R.id.saveReferenceResultHomeButton, "field 'saveReferenceResultHomeButton'");
    // The view itself is kept, not the field, so unbind can still reach it.
    unbinder.homeButtonView = view;
    // Taps that follow one just handled are ignored, so a fast double tap calls onClickHome only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = finder.findRequiredView(source, R.id.saveReferenceResultFooterView, "field 'saveReferenceResultFooterView'");
    target.saveReferenceResultFooterView = finder.castView(view, R.id.saveReferenceResultFooterView, "field 'saveReferenceResultFooterView'");
    // Only reached after every lookup and cast succeeded.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CASaveReferenceResultActivity> implements Unbinder {
    private T target;

    View homeButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.saveReferenceResultNavigationBar = null;
      target.saveReferenceResultLogoImageView = null;
      target.saveReferenceResultTitleTextView = null;
      target.saveReferenceResultMessageTextView = null;
      // Detaching the anonymous listener drops its hold on the target it captured in bind.
      homeButtonView.setOnClickListener(null);
      target.saveReferenceResultHomeButton = null;
      target.saveReferenceResultFooterView = null;
    }
  }
}
