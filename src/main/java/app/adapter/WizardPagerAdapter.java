/*
 * Supplies the four pages of an introductory walkthrough to a ViewPager. Titles, descriptions and
 * icons are kept in three parallel arrays indexed by page position, so index i in each array
 * belongs to the same page. instantiateItem inflates a page, fills it from those arrays, attaches
 * it to the container and returns the view itself as the page key. Because the key is the view,
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.miviza.danaviral.R;

public final class WizardPagerAdapter extends PagerAdapter {
    public final String[] descriptions;
    public final int[] icons;

    public static String[] titles= {"Scratch to Win", "Daily Gift", "Refer a Friend", "Redeem"};

    public WizardPagerAdapter() {
        descriptions = new String[]{"Your Luck is important here, you will get random points every time scratched the card .", "Open the app daily to get gift everyday to earn more points."
                , "Refer a friend, and you will get 100 coins \n each time your referral code used and \n your friend will get 50 coins by using your referral code.", "You will got $5 for every 500,000 points you earn. The Payment will send to you within 7-15 days, if you cheat you will be banned."};
        icons = new int[]{R.drawable.diamond, R.drawable.gift, R.drawable.refer_friend, R.drawable.wallet};
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // Fixed at four to match the length of each array; a position of 4 or more would index
        // past the end of the arrays in instantiateItem.
        return 4;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.item_stepper_wizard, container, false);
        ((TextView) layout.findViewById(R.id.title)).setText(titles[position]);
        ((TextView) layout.findViewById(R.id.description)).setText(descriptions[position]);
        ((ImageView) layout.findViewById(R.id.image)).setImageResource(icons[position]);
        // The page must be added here, because PagerAdapter does not attach the returned object to
        // the container itself.
        container.addView(layout);
        return layout;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
