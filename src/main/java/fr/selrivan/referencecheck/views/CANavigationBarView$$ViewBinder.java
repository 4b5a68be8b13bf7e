/*
 * Connects a CANavigationBarView to its inflated layout: bind looks up the container, both image
 * buttons and the title text in source, assigns each to the matching target field, and routes
 * clicks on the left and right buttons to onClickLeftButton and onClickRightButton. The two button
 * views are also kept on the InnerUnbinder, which later removes their listeners and nulls the four
 * fields. bind must run before unbind, and unbind may run only once.
 */
package fr.selrivan.referencecheck.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CANavigationBarView$$ViewBinder<T extends CANavigationBarView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.navigationBarLayout, "field 'navigationBarLayout'");
    target.navigationBarLayout = finder.castView(view, R.id.navigationBarLayout, "field 'navigationBarLayout'");
    // findRequiredView fails with an error naming this description if the id is absent, so the
    // layout must contain every bound id.
    view = finder.findRequiredView(source, R.id.navigationBarLeftButton, "field 'navigationBarLeftButton' and method 'onClickLeftButton'");
    target.navigationBarLeftButton = finder.castView(view, R.id.navigationBarLeftButton, "field 'navigationBarLeftButton'");
    unbinder.leftButtonView = view;
    // DebouncingOnClickListener suppresses a click that arrives while an earlier one is still
    // being debounced, so near-simultaneous taps give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftButton();
      }
    });
    view = finder.findRequiredView(source, R.id.navigationBarTitleTextView, "field 'navigationBarTitleTextView'");
    target.navigationBarTitleTextView = finder.castView(view, R.id.navigationBarTitleTextView, "field 'navigationBarTitleTextView'");
    view = finder.findRequiredView(source, R.id.navigationBarRightButton, "field 'navigationBarRightButton' and method 'onClickRightButton'");
    target.navigationBarRightButton = finder.castView(view, R.id.navigationBarRightButton, "field 'navigationBarRightButton'");
    unbinder.rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightButton();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CANavigationBarView> implements Unbinder {
    private T target;

    View leftButtonView;
    View rightButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes a repeat call throw instead of
      // touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.navigationBarLayout = null;

      leftButtonView.setOnClickListener(null);
      target.navigationBarLeftButton = null;
      target.navigationBarTitleTextView = null;
      rightButtonView.setOnClickListener(null);
      target.navigationBarRightButton = null;
    }
  }
}
