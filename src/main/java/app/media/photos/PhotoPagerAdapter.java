/*
 * Supplies a view pager from two parallel lists, fragments and their titles, which addFragment
 * fills in pairs. It also builds banner data from the title at a page's position.
 */
package app.media.photos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.image.animation.BannerData;
import androidx.fragment.app.FragmentPagerAdapter;

public class PhotoPagerAdapter extends FragmentPagerAdapter implements BannerData.BannerFactory {
  /**
   * Stays index-aligned with titles because addFragment is the only method in this class that adds
   * to either list, so getItem and getPageTitle agree for the same position.
   */
  public final List<Fragment> fragments = new ArrayList<Fragment>(5);

  public final List<String> titles = new ArrayList<String>(5);

  public PhotoPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override
  public BannerData create(int position) {
    // Passes only the position and title; the other three BannerData values are null. A position
    // outside the list size throws from List.get.
    return new BannerData(position, titles.get(position), null, null, null);
  }

  public void addFragment(Fragment fragment, String title) {
    fragments.add(fragment);
    titles.add(title);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}
