// Stand-in for ViewPagerIndicator (com.viewpagerindicator), not served as a jar: a pager adapter
// that names an icon for each page, drawn by IconPageIndicator.
package com.viewpagerindicator;

public interface IconPagerAdapter {
    /** Drawable (usually a state list: selected / not selected) for the page at index. */
    int getIconResId(int index);

    int getCount();
}
