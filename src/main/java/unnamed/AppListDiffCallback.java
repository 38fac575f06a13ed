/*
 * Works out for RecyclerView's DiffUtil how an old list and a new list of installed apps differ,
 * pairing entries by package name. DiffUtil reads both sizes and then asks about pairs of
 * positions, and both pair checks run the same package-name comparison.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class AppListDiffCallback extends DiffUtil.Callback {

    public List<InstalledAppInfo> oldList;
    public List<InstalledAppInfo> newList;

    public AppListDiffCallback(List<InstalledAppInfo> oldList, List<InstalledAppInfo> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        // When EmptyUtils.isEmpty flags the old package name, the pair counts as the same item
        // whatever the new entry holds.
        if(EmptyUtils.isEmpty(oldList.get(oldItemPosition).getAppPackageName())) {
            return true;
        }else {
            return oldList.get(oldItemPosition).getAppPackageName().equals(newList.get(newItemPosition).getAppPackageName());
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        if(EmptyUtils.isEmpty(oldList.get(oldItemPosition).getAppPackageName())) {
            return true;
        }else {
            // Contents are judged only by package name, so a change in any other field of a
            // matching entry is never reported as changed.
            return oldList.get(oldItemPosition).getAppPackageName().equals(newList.get(newItemPosition).getAppPackageName());
        }
    }
}
