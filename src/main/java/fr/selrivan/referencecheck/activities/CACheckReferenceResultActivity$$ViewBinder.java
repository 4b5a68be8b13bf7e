/*
 * Binds the six views of the check-result screen into CACheckReferenceResultActivity's fields and
 * routes home button clicks to onClickHome. bind resolves each view by resource id from the source
 * and casts it to the field's type, failing with the quoted description if a view is missing. The
 * returned InnerUnbinder keeps the target and the home button view; unbind nulls every bound field
 * and removes the click listener, and it can run only once.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CACheckReferenceResultActivity$$ViewBinder<T extends CACheckReferenceResultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.checkReferenceResultNavigationBar, "field 'checkReferenceResultNavigationBar'");
    target.checkReferenceResultNavigationBar = finder.castView(view, R.id.checkReferenceResultNavigationBar, "field 'checkReferenceResultNavigationBar'");
    view = finder.findRequiredView(source, R.id.checkReferenceResultLogoImageView, "field 'checkReferenceResultLogoImageView'");
    target.checkReferenceResultLogoImageView = finder.castView(view, R.id.checkReferenceResultLogoImageView, "field 'checkReferenceResultLogoImageView'");
    view = finder.findRequiredView(source, R.id.checkReferenceResultTitleTextView, "field 'checkReferenceResultTitleTextView'");
    target.checkReferenceResultTitleTextView = finder.castView(view, R.id.checkReferenceResultTitleTextView, "field 'checkReferenceResultTitleTextView'");
    view = finder.findRequiredView(source, R.id.checkReferenceResultMessageTextView, "field 'checkReferenceResultMessageTextView'");
    target.checkReferenceResultMessageTextView = finder.castView(view, R.id.checkReferenceResultMessageTextView, "field 'checkReferenceResultMessageTextView'");
    // The description names both the field and the method because this one view feeds
    // checkReferenceResultHomeButton and the onClickHome listener.
    view = finder.findRequiredView(source, R.id.checkReferenceResultHomeButton, "field 'checkReferenceResultHomeButton' and method 'onClickHome'");
    target.checkReferenceResultHomeButton = finder.castView(view, R.id.checkReferenceResultHomeButton, "field 'checkReferenceResultHomeButton'");
    // Stored here because at unbind time the listener must be cleared on the view itself, after
    // which the field is nulled.
    unbinder.homeButtonView = view;
    // Debounced so several quick taps call onClickHome once instead of starting the home screen
    // repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = finder.findRequiredView(source, R.id.checkReferenceResultFooterView, "field 'checkReferenceResultFooterView'");
    target.checkReferenceResultFooterView = finder.castView(view, R.id.checkReferenceResultFooterView, "field 'checkReferenceResultFooterView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CACheckReferenceResultActivity> implements Unbinder {
    private T target;

    View homeButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws: target is null once the first unbind has finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.checkReferenceResultNavigationBar = null;
      target.checkReferenceResultLogoImageView = null;
      target.checkReferenceResultTitleTextView = null;
      target.checkReferenceResultMessageTextView = null;
      // Clearing the listener drops the anonymous listener's captured reference to the target.
      homeButtonView.setOnClickListener(null);
      target.checkReferenceResultHomeButton = null;
      target.checkReferenceResultFooterView = null;
    }
  }
}
