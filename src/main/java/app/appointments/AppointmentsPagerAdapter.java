/*
 * Supplies the two pages of a pager: position 0 is an AppointmentsFragment for current items and
 * position 1 an AppointmentsFragment2 for history. Each fragment is created on first request and
 * reused after that, and is also placed in a static cache keyed by position. The caller's titles
 * array is overwritten at indexes 0 and 1, and its length sets the page count.
 */
package app.appointments;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.valrinia.marketing.R;

import java.util.ArrayList;

public class AppointmentsPagerAdapter extends FragmentStatePagerAdapter
{
   public String[] titles;
   public AppointmentsFragment appointmentsFragment;
   public AppointmentsFragment2 historyFragment;
   /**
    * Static, so it outlives the adapter and each entry is replaced whenever getItem runs for that
    * position.
    */
   public static SparseArray<Fragment> fragmentCache = new SparseArray<>();
   /**
    * Writes into the caller's array, which must have at least two elements or the constructor
    * throws.
    */
   public AppointmentsPagerAdapter(FragmentManager fm, String[] data, Context context)
   {
      super(fm);
      this.titles  = data;
      titles[0] = context.getString(R.string.current);
      titles[1] = context.getString(R.string.history);
      
   }
   public ArrayList adapters = new ArrayList();
   public Fragment currentFragment = null;

   @Override
   public int getCount()
   {
      return titles.length;
   }

   @Override
   public CharSequence getPageTitle(int position)
   {
      return titles[position];
   }

   /**
    * currentFragment holds the fragment last returned here; the pager may also call this for
    * neighbouring pages, so it need not be the visible one.
    */
   @Override
   public Fragment getItem(int position)
   {
      switch(position)
      {
         case 0:
         {
            if(appointmentsFragment == null)
               appointmentsFragment = new AppointmentsFragment();
            currentFragment = appointmentsFragment;
            fragmentCache.put(0,appointmentsFragment);
            break;
         }
         case 1:
         {
            if(historyFragment == null)
               historyFragment = new AppointmentsFragment2();
            currentFragment = historyFragment;
            fragmentCache.put(1,historyFragment);
            break;
         }
         default:
            return null;
      }
      return this.currentFragment;
   }
   
}
