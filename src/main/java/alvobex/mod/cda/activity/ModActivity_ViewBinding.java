/*
 * Connects ModActivity's annotated fields and click handlers to views under a root view, which is
 * the window decor view by default. Each required lookup fails when the id is missing or the view
 * has another type, so layout changes surface at bind time. Clickable views receive
 * DebouncingOnClickListener instances that forward to ModActivity methods. These views are kept in
 * fields so unbind can detach them. The five star views are gathered into ivStars in order from
 * star 0 to star 4, which fixes the index order ModActivity uses when it reveals them.
 */
package alvobex.mod.cda.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvobex.mod.cda.R;
import alvobex.mod.cda.view.ImageViewPager;

public class ModActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ModActivity target;

  /**
   * Kept only for unbind; several of these views forward to the same ModActivity method.
   */
  private View ivModHeatView;
  private View rlNoMcpeView;
  private View ivShareView;
  private View btnNoMcpeCloseView;
  private View btnNoMcpeDownloadView;
  private View btnLoad1View;
  private View btnLoad2View;
  private View btnBackView;

  @UiThread
  public ModActivity_ViewBinding(ModActivity target) {
    // Relies on setContentView having run, because the decor view must already hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModActivity_ViewBinding(final ModActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // ivModHeat is both a field and a click target, so it is found once, cast for the field, then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.ivModHeat, "field 'ivModHeat' and method 'ivModHeatClick'");
    target.ivModHeat = Utils.castView(view, R.id.ivModHeat, "field 'ivModHeat'", ImageView.class);
    ivModHeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivModHeatClick();
      }
    });
    // rlNoMcpe also takes clicks, which hide it, just as the close button bound below does.
    view = Utils.findRequiredView(source, R.id.rlNoMcpe, "field 'rlNoMcpe' and method 'hideNoMcpe'");
    target.rlNoMcpe = Utils.castView(view, R.id.rlNoMcpe, "field 'rlNoMcpe'", RelativeLayout.class);
    rlNoMcpeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideNoMcpe();
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ImageViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'startShare'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoMcpeClose, "method 'hideNoMcpe'");
    btnNoMcpeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideNoMcpe();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoMcpeDownload, "method 'btnNoMcpeDownloadClick'");
    btnNoMcpeDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNoMcpeDownloadClick();
      }
    });
    // btnLoad1 and btnLoad2 get separate listeners that both call startLoad, so either one starts
    // the same gated load.
    view = Utils.findRequiredView(source, R.id.btnLoad1, "method 'startLoad'");
    btnLoad1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLoad();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoad2, "method 'startLoad'");
    btnLoad2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLoad();
      }
    });
    // Forwards to the public onBackPressed override, which defers to the superclass back handling.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // All five lookups are required, so the array holds the star views in id order, star 0 first.
    target.ivStars = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivStar0, "field 'ivStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivStar1, "field 'ivStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivStar2, "field 'ivStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivStar3, "field 'ivStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivStar4, "field 'ivStars'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ModActivity target = this.target;
    // A second unbind throws rather than touching listener views that are already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields, including ivStars, so the activity drops its view references.
    target.tvTitle = null;
    target.tvDesc = null;
    target.iv = null;
    target.ivModHeat = null;
    target.rlNoMcpe = null;
    target.vp = null;
    target.ivStars = null;

    // Each listener is removed before its reference is dropped, so no view can call back into the
    // released activity.
    ivModHeatView.setOnClickListener(null);
    ivModHeatView = null;
    rlNoMcpeView.setOnClickListener(null);
    rlNoMcpeView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnNoMcpeCloseView.setOnClickListener(null);
    btnNoMcpeCloseView = null;
    btnNoMcpeDownloadView.setOnClickListener(null);
    btnNoMcpeDownloadView = null;
    btnLoad1View.setOnClickListener(null);
    btnLoad1View = null;
    btnLoad2View.setOnClickListener(null);
    btnLoad2View = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
