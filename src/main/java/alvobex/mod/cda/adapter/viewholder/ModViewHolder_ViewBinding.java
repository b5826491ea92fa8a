/*
 * Performs the view lookups for ModViewHolder. The constructor resolves each of the nine ids in
 * the row view and assigns the cast view to the matching public field, and unbind sets those
 * fields back to null. ButterKnife.bind in ModViewHolder finds this class by the holder's name
 * plus the _ViewBinding suffix, so the two names must stay paired. The lookups are independent of
 * one another, so their order carries no meaning.
 */
package alvobex.mod.cda.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvobex.mod.cda.R;

public class ModViewHolder_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; null marks a binding that is already released.
     */
    private ModViewHolder target;

    @UiThread
    public ModViewHolder_ViewBinding(ModViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted field name goes into that error message.
        target.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
        target.ll1 = Utils.findRequiredViewAsType(view, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(view, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(view, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
        target.ivLike1 = Utils.findRequiredViewAsType(view, R.id.ivLike1, "field 'ivLike1'", ImageView.class);
        target.ivLike2 = Utils.findRequiredViewAsType(view, R.id.ivLike2, "field 'ivLike2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModViewHolder target = this.target;
        // A second unbind call fails here instead of clearing the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips on any later call.
        this.target = null;

        target.ll = null;
        target.ll1 = null;
        target.ll2 = null;
        target.iv1 = null;
        target.iv2 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.ivLike1 = null;
        target.ivLike2 = null;
    }

}
