/*
 * Wires MainActivity's annotated fields and click handlers to views found under a root view, which
 * is the window decor view by default. Each required lookup fails when the layout lacks the id or
 * the view has another type, so removing or retyping a view breaks binding at creation. Each
 * clickable view gets a DebouncingOnClickListener that forwards to one MainActivity method. These
 * views are kept in fields so unbind can detach them. unbind clears the target's fields and the
 * listeners and may run only once.
 */
package alvobex.mod.cda.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvobex.mod.cda.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private MainActivity target;

  /**
   * Held only so unbind can remove the click listeners; each field matches one listener set in the
   * constructor.
   */
  private View rlExitView;
  private View ivShareView;
  private View ivMenuView;
  private View llFavoriteView;
  private View llGuideView;
  private View llMoreView;
  private View llRateView;
  private View llContactView;
  private View llAboutView;
  private View btnExitYesView;
  private View btnExitNoView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // MainActivity calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups cast to the declared class, so a view with the right id but the wrong type
    // fails here rather than later when it is used.
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // rlExit is both a field and a click target, so it is found once untyped, cast for the field,
    // then given a listener that forwards to btnExitNo.
    view = Utils.findRequiredView(source, R.id.rlExit, "field 'rlExit' and method 'btnExitNo'");
    target.rlExit = Utils.castView(view, R.id.rlExit, "field 'rlExit'", RelativeLayout.class);
    rlExitView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExitNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'startShare'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenu, "method 'showMenu'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFavorite, "method 'startFavorite'");
    llFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.llGuide, "method 'showAds'");
    llGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAds();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMore, "method 'startMore'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.llRate, "method 'startRate'");
    llRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRate();
      }
    });
    view = Utils.findRequiredView(source, R.id.llContact, "method 'startContact'");
    llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAbout, "method 'startAbout'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExitYes, "method 'btnExitYes'");
    btnExitYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExitYes();
      }
    });
    // btnExitNo shares its handler with rlExit, so both views dismiss the exit overlay.
    view = Utils.findRequiredView(source, R.id.btnExitNo, "method 'btnExitNo'");
    btnExitNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExitNo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of dereferencing listener views that are already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the activity no longer holds the views once unbound.
    target.dl = null;
    target.etSearch = null;
    target.rv = null;
    target.rlExit = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    rlExitView.setOnClickListener(null);
    rlExitView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    llFavoriteView.setOnClickListener(null);
    llFavoriteView = null;
    llGuideView.setOnClickListener(null);
    llGuideView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llRateView.setOnClickListener(null);
    llRateView = null;
    llContactView.setOnClickListener(null);
    llContactView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    btnExitYesView.setOnClickListener(null);
    btnExitYesView = null;
    btnExitNoView.setOnClickListener(null);
    btnExitNoView = null;
  }
}
