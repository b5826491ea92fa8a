/*
 * Resolves the views of MoreViewHolder. The constructor looks up each of the thirteen ids in the
 * row view and stores the cast view into the holder's public field of the same name. unbind sets
 * all those fields back to null, so the holder no longer references the row's views.
 * ButterKnife.bind in the holder reaches this class through its name.
 */
package alvobex.mod.cda.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvobex.mod.cda.R;

public class MoreViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind call; the null check in unbind
     * relies on this.
     */
    private MoreViewHolder target;

    @UiThread
    public MoreViewHolder_ViewBinding(MoreViewHolder target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // names the field in that error, so a mismatch between layout and holder shows up at bind
        // time.
        target.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
        target.cl1 = Utils.findRequiredViewAsType(view, R.id.cl1, "field 'cl1'", ConstraintLayout.class);
        target.cl2 = Utils.findRequiredViewAsType(view, R.id.cl2, "field 'cl2'", ConstraintLayout.class);
        target.cl3 = Utils.findRequiredViewAsType(view, R.id.cl3, "field 'cl3'", ConstraintLayout.class);
        target.cl4 = Utils.findRequiredViewAsType(view, R.id.cl4, "field 'cl4'", ConstraintLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(view, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(view, R.id.iv3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(view, R.id.iv4, "field 'iv4'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(view, R.id.tv4, "field 'tv4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreViewHolder target = this.target;
        // Guards against a double unbind, which would otherwise silently null an already-cleared
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so any later call hits the guard above.
        this.target = null;

        target.ll = null;
        target.cl1 = null;
        target.cl2 = null;
        target.cl3 = null;
        target.cl4 = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
    }

}
