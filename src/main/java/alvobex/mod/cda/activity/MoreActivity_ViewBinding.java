/*
 * Connects a MoreActivity to its layout. The constructor looks up rv and ivBack in the source view
 * and routes taps on ivBack to back(), and unbind reverses both. The one-argument constructor uses
 * the window's decor view as the source, so the activity's content view must already be set when
 * it runs.
 */
package alvobex.mod.cda.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvobex.mod.cda.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View ivBackView;

  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
