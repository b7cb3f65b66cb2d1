package app.pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSettleTask  extends ItemRepeatTouchListener {

    public final int mode;
    public final Object target;


    public PageSettleTask(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDataChanged() {
        // Mode 0 expects a ViewPager2 target and sets its e and u.l; any other mode casts target
        // to PagerStateRefresher.
        switch (this.mode) {
            case 0:
                ViewPager2 viewpager2 = (ViewPager2) this.target;
                viewpager2.e = true;
                viewpager2.u.l = true;
                break;
            default:
                ((PagerStateRefresher) target).refresh();
        }
    }

}
