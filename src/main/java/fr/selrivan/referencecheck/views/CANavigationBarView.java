/*
 * Navigation bar view that inflates view_navigation_bar into itself, binds its container, title
 * and two image buttons, and offers setters for color, title and button images. Clicks on either
 * button become clickedLeft or clickedRight calls on one optional listener, which is set through
 * setOnNavigationBarViewListener and replaced by each later call. Both constructors call
 * construct, so the bound fields are ready before any setter runs.
 */
package fr.selrivan.referencecheck.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.selrivan.referencecheck.R;

public class CANavigationBarView extends LinearLayout {

   /*
   ****************************************************************************
   *                           OnNavigationBarViewListener                    *
   ****************************************************************************
    */
   public interface OnNavigationBarViewListener {
      void clickedLeft();

      void clickedRight();
   }

   @BindView(R.id.navigationBarLayout)
   LinearLayout navigationBarLayout;
   @BindView(R.id.navigationBarLeftButton)
   ImageButton navigationBarLeftButton;
   @BindView(R.id.navigationBarTitleTextView)
   TextView navigationBarTitleTextView;
   @BindView(R.id.navigationBarRightButton)
   ImageButton navigationBarRightButton;

   private Context context;
   /**
    * Null until set; while it is null, button clicks do nothing.
    */
   private OnNavigationBarViewListener onNavigationBarViewListener;

   public void setOnNavigationBarViewListener(OnNavigationBarViewListener onNavigationBarViewListener)
   {
      this.onNavigationBarViewListener = onNavigationBarViewListener;
   }

   public CANavigationBarView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      this.context = context;
      construct();
   }

   public CANavigationBarView(Context context)
   {
      super(context);
      this.context = context;
      construct();
   }

   private void construct()
   {
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Passing this with attachToRoot true makes the layout's views children of this bar and
      // returns this bar, which ButterKnife then binds.
      View view = layoutInflater.inflate(R.layout.view_navigation_bar, this, true);

      ButterKnife.bind(this, view);
   }

   public void setNavigationBarColor(int color)
   {
      navigationBarLayout.setBackgroundColor(color);
   }

   public void setTitle(String title)
   {
      navigationBarTitleTextView.setText(title);
   }

   public void setLeftButtonImageResource(int imageRes)
   {
      // The button is made visible before its image is set, so supplying an image is what shows
      // the button, whatever visibility it had before.
      navigationBarLeftButton.setVisibility(VISIBLE);
      navigationBarLeftButton.setImageResource(imageRes);
   }

   public void setRightButtonImageResource(int imageRes)
   {
      navigationBarRightButton.setVisibility(VISIBLE);
      navigationBarRightButton.setImageResource(imageRes);
   }

   /**
    * Only forwards to clickedLeft; what the left button does depends on the listener.
    */
   @OnClick(R.id.navigationBarLeftButton)
   public void onClickLeftButton()
   {
      if (onNavigationBarViewListener != null)
         onNavigationBarViewListener.clickedLeft();
   }

   /**
    * Only forwards to clickedRight.
    */
   @OnClick(R.id.navigationBarRightButton)
   public void onClickRightButton()
   {
      if (onNavigationBarViewListener != null)
         onNavigationBarViewListener.clickedRight();
   }
}
