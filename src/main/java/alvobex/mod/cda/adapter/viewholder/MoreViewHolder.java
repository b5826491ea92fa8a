/*
 * Holds references to the thirteen views of one RecyclerView row, laid out as four blocks inside
 * an outer LinearLayout. Each block is a ConstraintLayout with an image and a text. The lookups
 * happen once, when the holder is built, and MoreViewHolder_ViewBinding performs them.
 */
package alvobex.mod.cda.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import alvobex.mod.cda.R;

public class MoreViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cl1)
    public ConstraintLayout cl1;
    @BindView(R.id.iv1)
    public ImageView iv1;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.cl2)
    public ConstraintLayout cl2;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.cl3)
    public ConstraintLayout cl3;
    @BindView(R.id.iv3)
    public ImageView iv3;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.cl4)
    public ConstraintLayout cl4;
    @BindView(R.id.iv4)
    public ImageView iv4;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.ll)
    public LinearLayout ll;

    public MoreViewHolder(View view) {
        super(view);
        // Binding in the constructor means every field is filled before an adapter first touches
        // the holder, and an inflated layout missing any listed id makes construction fail.
        ButterKnife.bind(this, view);
    }

}
