/*
 * Supplies a view pager with one page per status entry. getCount and getPageTitle read the list
 * given to the constructor. getItem builds a new PendingInvoicesFragment for each requested
 * position and passes it the entry's url and label as arguments. The constructor also stores the
 * list in the static statuses field.
 */
package d.a.a.invoices;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.setup.LinkItem;

import java.util.ArrayList;

public class InvoiceStatusPagerAdapter extends FragmentPagerAdapter {
    
	/**
	 * Holds the fragment most recently built by getItem, which need not be the page on screen.
	 */
	public Fragment currentFragment = null;


    public static SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>();

    /**
     * Static and replaced by each new adapter, so it holds the list passed last.
     */
    public static ArrayList<LinkItem> statuses = new ArrayList<LinkItem>();

    /**
     * Keeps this adapter's own list, so a later adapter replacing statuses does not change this
     * one's pages.
     */
    private final ArrayList<LinkItem> ownStatuses;
    
    public InvoiceStatusPagerAdapter(FragmentManager fm, Context context, ArrayList<LinkItem> mStatuses) {
                
        super(fm);
        
        statuses = mStatuses;
        ownStatuses = mStatuses;
    }

    @Override
    public int getCount() {
        
        return ownStatuses.size();
    }
 
    @Override 
    public CharSequence getPageTitle(int position) {
        
    	return ownStatuses.get(position).label;
    }
 

    @Override
    public Fragment getItem(int position) {
    	
        if(ownStatuses.size() > position) {
        	
        	currentFragment = new PendingInvoicesFragment();
        	Bundle args = new Bundle();
        	// The keys must match those read in PendingInvoicesFragment.onCreateView; Home keeps the
        	// status key ("All", "P", "Se", "Sa") in url.
        	args.putString("statusID", ownStatuses.get(position).url); 
        	args.putString("statusName", ownStatuses.get(position).label);
        	currentFragment.setArguments(args);
        	
            return currentFragment;
        }
        
        return null;
    }
 

}
