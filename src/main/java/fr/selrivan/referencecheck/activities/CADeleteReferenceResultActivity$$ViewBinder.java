/*
 * Binds the delete result activity's six view fields to the views found in a source by resource
 * id, and wires the home button so that a click calls the activity's onClickHome. bind returns an
 * InnerUnbinder that keeps its own reference to the home button, so that unbind can later null
 * every bound field and detach the click listener. Unbinding works once per returned unbinder, and
 * a second call throws.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CADeleteReferenceResultActivity$$ViewBinder<T extends CADeleteReferenceResultActivity> implements ViewBinder<T> {
  /**
   * Each required view is looked up and then cast to the field's type. The description string is
   * what appears in the error if a lookup or cast fails, so it names the field, and the method too
   * when a listener is involved.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.deleteReferenceResultNavigationBar, "field 'deleteReferenceResultNavigationBar'");
    target.deleteReferenceResultNavigationBar = finder.castView(view, R.id.deleteReferenceResultNavigationBar, "field 'deleteReferenceResultNavigationBar'");
    view = finder.findRequiredView(source, R.id.deleteReferenceResultLogoImageView, "field 'deleteReferenceResultLogoImageView'");
    target.deleteReferenceResultLogoImageView = finder.castView(view, R.id.deleteReferenceResultLogoImageView, "field 'deleteReferenceResultLogoImageView'");
    view = finder.findRequiredView(source, R.id.deleteReferenceResultTitleTextView, "field 'deleteReferenceResultTitleTextView'");
    target.deleteReferenceResultTitleTextView = finder.castView(view, R.id.deleteReferenceResultTitleTextView, "field 'deleteReferenceResultTitleTextView'");
    view = finder.findRequiredView(source, R.id.deleteReferenceResultMessageTextView, "field 'deleteReferenceResultMessageTextView'");
    target.deleteReferenceResultMessageTextView = finder.castView(view, R.id.deleteReferenceResultMessageTextView, "field 'deleteReferenceResultMessageTextView'");
    view = finder.findRequiredView(source, R.id.deleteReferenceResultHomeButton, "field 'deleteReferenceResultHomeButton' and method 'onClickHome'");
    target.deleteReferenceResultHomeButton = finder.castView(view, R.id.deleteReferenceResultHomeButton, "field 'deleteReferenceResultHomeButton'");
    // The unbinder keeps its own reference to the button so that it can remove the listener
    // without going through the target's field.
    unbinder.homeButtonView = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind replaces it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = finder.findRequiredView(source, R.id.deleteReferenceResultFooterView, "field 'deleteReferenceResultFooterView'");
    target.deleteReferenceResultFooterView = finder.castView(view, R.id.deleteReferenceResultFooterView, "field 'deleteReferenceResultFooterView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CADeleteReferenceResultActivity> implements Unbinder {
    private T target;

    View homeButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this guard makes a second call fail with
      // a clear message instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared in the same order bind set them. Removing the listener here drops the
     * captured reference to the target.
     */
    protected void unbind(T target) {
      target.deleteReferenceResultNavigationBar = null;
      target.deleteReferenceResultLogoImageView = null;
      target.deleteReferenceResultTitleTextView = null;
      target.deleteReferenceResultMessageTextView = null;
      homeButtonView.setOnClickListener(null);
      target.deleteReferenceResultHomeButton = null;
      target.deleteReferenceResultFooterView = null;
    }
  }
}
