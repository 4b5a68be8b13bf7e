/*
 * Connects a CAFooterView to its inflated layout: bind finds the footer image and the
 * terms-of-service text in source, stores the image in the target's field and makes clicks on the
 * text call onClickTermsService. The returned InnerUnbinder keeps the text view itself, since the
 * target has no field for it, and undoes both steps once.
 */
package fr.selrivan.referencecheck.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CAFooterView$$ViewBinder<T extends CAFooterView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each view that gets a listener can be recorded on it as soon as it is
    // found; createUnbinder lets a subclass supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.footerImageView, "field 'footerImageView'");
    target.footerImageView = finder.castView(view, R.id.footerImageView, "field 'footerImageView'");
    view = finder.findRequiredView(source, R.id.footerTermsServiceTextView, "method 'onClickTermsService'");
    unbinder.termsServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermsService();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CAFooterView> implements Unbinder {
    private T target;

    View termsServiceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first unbind, a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.footerImageView = null;

      termsServiceView.setOnClickListener(null);
    }
  }
}
