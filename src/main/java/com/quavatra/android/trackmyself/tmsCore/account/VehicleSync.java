/*
 * Holds the vehicle and favourites state behind the cars screen. It groups vehicles by category,
 * tracks the selected vehicle with a fallback to the id kept in preferences, reorders or restores
 * the caller's visible list, and reads and writes LocalFavourite rows in local storage. Favourite
 * changes meant for the server are queued by togglePendingAdd and addPendingRemove and sent by
 * sendAddRequests and sendRemoveRequests. Their callbacks update storage, reload the shared
 * favourites list, refresh the activity's cars fragment, and on a 401 log in and call the send
 * method again.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.StringCallback;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.LocalFavourite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class VehicleSync {


    /**
     * Injected preferences. They are also the fallback source for the selected vehicle id and for
     * the cars of a category.
     */
    AppPreferences store;
    LoginCallback api;
    private StringCallback removalListener;
    private ArrayList<String> categories;
    /**
     * Null until buildCategories runs. Until then getVehiclesInCategory reads from preferences
     * instead.
     */
    private HashMap<String, ArrayList<EVehicle>> vehiclesByCategory;
    private long selectedId;
    private String selectedModel;
    /**
     * Shared with the add and remove callbacks, which reload it from storage after each change.
     */
    List<LocalFavourite> favourites;
    private String filterName;
    private EVehicle selectedVehicle;

    public List<EVehicle> getAllVehicles() {
        return allVehicles;
    }

    public void setAllVehicles(List<EVehicle> allVehicles) {
        this.allVehicles = allVehicles;
    }

    /**
     * Full vehicle list. restoreVisibleVehicles and moveToFront read it, and pruneFavourites
     * replaces it.
     */
    private List<EVehicle> allVehicles;

    /**
     * Queued server changes. Each list is created on first use and cleared once its requests are
     * sent.
     */
    private List<EVehicle> pendingAdds;
    private List<EVehicle> pendingRemoves;
    final MainActivity activity;
    private List<EVehicle> vehicles;

    /**
     * The caller's list, changed in place, so whoever passed it in sees every reorder or restore.
     */
    private List<EVehicle> visibleVehicles;

    public EVehicle getPendingVehicle() {
        return pendingVehicle;
    }

    public void setPendingVehicle(EVehicle pendingVehicle) {
        this.pendingVehicle = pendingVehicle;
    }

    private EVehicle pendingVehicle;

    public VehicleSync(List<EVehicle> visibles, MainActivity activity) {
        this.visibleVehicles = visibles;
        this.activity = activity;
        // Injection must come before the next line, which uses store.
        AppHolder.GET.getMainComponent().inject(this);
        store.setSelectedEvehicles(visibles);
    }

    /**
     * Categories keep the order of first appearance with duplicates dropped. For example, cars in
     * categories A, B, A give [A, B], and A holds the first and third car in input order.
     */
    public void buildCategories(List<EVehicle> cars) {
        this.vehicles = cars;
        ArrayList<String> categoryStrings = new ArrayList<>();

        for (EVehicle car : cars) {
            categoryStrings.add(car.getCategory());
        }
        categories = new ArrayList<String>(new LinkedHashSet<String>(categoryStrings));
        vehiclesByCategory = new HashMap<>();
        for (String s : categories) {
            vehiclesByCategory.put(s, new ArrayList<EVehicle>());
        }
        for (EVehicle car : cars) {
            vehiclesByCategory.get(car.getCategory()).add(car);
        }

        Logger.logMessage(this, " categories created!");
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    /**
     *
     * @param category - category name
     * @return get the cars in the particular category
     */
    public ArrayList<EVehicle> getVehiclesInCategory(String category) {
        ArrayList<EVehicle> listVehicles;
        if (vehiclesByCategory != null) {
            this.store.setCars(vehiclesByCategory.get(category));
            listVehicles = vehiclesByCategory.get(category);
        } else {
            listVehicles = this.store.getCars();
        }
        return listVehicles;
    }

    public void saveSelectedFavourite() {
        replaceFavourite(this.selectedId, this.selectedModel);
    }

    /**
     * Existing rows for the id are removed first, and a new row is saved only if fewer than three
     * remain. For example, with three other favourites stored, the old row is deleted and none is
     * added.
     */
    private void replaceFavourite(long id, String model) {
        List<LocalFavourite> list = LocalFavourite.getFavourite(id);

        if (!list.isEmpty()) {
            for (LocalFavourite fav : list) {
                fav.delete();
            }
        }
        if (LocalFavourite.listAll(LocalFavourite.class) != null
                && LocalFavourite.listAll(LocalFavourite.class).size() < 3) {
            LocalFavourite newFav = new LocalFavourite();
            newFav.setVehicleId(id);
            newFav.setModel(model);
            newFav.save();
        }
    }

    public boolean isFavourite() {
        // Reads the selectedId field directly, without the preference fallback that getSelectedId
        // uses.
        return !LocalFavourite.getFavourite(this.selectedId).isEmpty();
    }

    public void removeFavourite() {
        List<LocalFavourite> favs = LocalFavourite.getFavourite(this.selectedId);
        for (LocalFavourite fav : favs) {
            fav.delete();
        }
    }

    public List<LocalFavourite> getFavourites() {
        this.favourites = LocalFavourite.listAll(LocalFavourite.class);
        return this.favourites;
    }

    public int countFavourites() {
        this.favourites = LocalFavourite.listAll(LocalFavourite.class);
        // Duplicates are dropped by LinkedHashSet using LocalFavourite's equals and hashCode, and
        // this deduplicated list replaces favourites.
        this.favourites = new ArrayList<>(new LinkedHashSet<>(this.favourites));
        int howMuch = 0;
        if (!this.favourites.isEmpty()) {
            howMuch = this.favourites.size();
        }
        return howMuch;
    }

    public void restoreVisibleVehicles() {
        // Without allVehicles nothing changes, not even the clear.
        if (this.allVehicles != null) {
            this.visibleVehicles.clear();
            this.visibleVehicles.addAll(allVehicles);
        }
    }

    /**
     * allVehicles must be set. The vehicle goes first, followed by all other vehicles in their
     * order. For example, all = [1,2,3,4] and vehicle 3 give [3,1,2,4].
     */
    public void moveToFront(EVehicle vehicle) {
        this.visibleVehicles.clear();
        this.visibleVehicles.add(vehicle);
        boolean contains = false;
        for (EVehicle e : this.allVehicles) {
            // Matches by eVehicleId, so a different object with the same id is skipped. A vehicle
            // missing from allVehicles ends up followed by every vehicle.
            contains = e.getEVehicleId() == vehicle.getEVehicleId();
            if (!contains) {
                this.visibleVehicles.add(e);
            }
        }

    }

    /**
     * Stores the given vehicles and deletes local favourites whose vehicle is not among them.
     *
     * @param carsLeft vehicles to keep favourites for
     */
    public void pruneFavourites(List<EVehicle> carsLeft) {
        this.allVehicles = carsLeft;
        List<LocalFavourite> favs = LocalFavourite.listAll(LocalFavourite.class);
        StringBuilder stringBuilder = new StringBuilder();
        if (favs != null && !favs.isEmpty()) {
            for (LocalFavourite f : favs) {
                boolean found = false;
                for (EVehicle v : carsLeft) {
                    // A favourite's vehicle id is compared with each vehicle's eVehicleId.
                    if (f.getVehicleId() == v.getEVehicleId()) {
                        found = true;
                    }
                }
                if (!found) {
                    // The builder is never reset, so each call gets every name removed so far. For
                    // example, removing A then B sends "A " and then "A B ".
                    stringBuilder.append(f.getName()).append(" ");
                    // removalListener must be set before any favourite is pruned. It is called once
                    // per removed favourite, before the delete.
                    this.removalListener.onStringReceived(stringBuilder.toString());
                    f.delete();
                }
            }
        }
    }

    public boolean hasVisibleVehicles() {
        return !this.visibleVehicles.isEmpty();
    }

    public void setRemovalListener(StringCallback removalListener) {
        this.removalListener = removalListener;
    }

    public void setSelected(long eVehicleId, String model) {
        // An id of 0 is kept in memory but not persisted, so getSelectedId then falls back to the
        // last stored non-zero id.
        if (eVehicleId != 0) {
            this.store.setEvehicleId(eVehicleId);
        }
        this.selectedId = eVehicleId;
        this.selectedModel = model;
    }

    public long getSelectedId() {
        return this.selectedId != 0 ? this.selectedId : this.store.getEvehicleId();
    }

    /**
     * Sends one request per pending vehicle, keyed by getId, each with its own callback. The list
     * is cleared after all are enqueued, so a retry after a 401 resends only what was queued
     * since.
     */
    public void sendAddRequests() {
        AddFavouriteCallback callback;
        if (this.pendingAdds != null) {
            for (EVehicle v : this.pendingAdds) {
                callback = new AddFavouriteCallback(this, v);
                api.getApi().addFavouriteVehicle(v.getId()).enqueue(callback);
            }
            this.pendingAdds.clear();
        }
    }

    public void sendRemoveRequests() {
        RemoveFavouriteCallback callback;
        if (this.pendingRemoves != null) {
            for (EVehicle v : this.pendingRemoves) {
                callback = new RemoveFavouriteCallback(this, v);
                api.getApi().removeFavouriteVehicle(v.getId()).enqueue(callback);
            }
            this.pendingRemoves.clear();
        }
    }

    public void togglePendingAdd(EVehicle v) {
        if (this.pendingAdds == null) {
            this.pendingAdds = new ArrayList<>();
        }
        boolean contains = false;
        if (!this.pendingAdds.isEmpty()) {
            for (EVehicle vehicle : this.pendingAdds) {
               if (vehicle.getEVehicleId() == v.getEVehicleId()) {
                   contains = true;
               }
           }
        }
        if (contains) {
            // Adds the vehicle if no entry with its eVehicleId is queued, otherwise removes the
            // first such entry, so toggling twice leaves the queue unchanged.
            for (EVehicle vehicle : this.pendingAdds) {
                if (vehicle.getEVehicleId() == v.getEVehicleId()) {
                    this.pendingAdds.remove(vehicle);
                    // Stopping right after the remove is needed, because continuing the for-each
                    // over the changed list would throw ConcurrentModificationException.
                    break;
                }
            }
        } else {
            pendingAdds.add(v);
        }
    }

    /**
     * There is no duplicate check, so queuing the same vehicle twice sends two removal requests.
     */
    public void addPendingRemove(EVehicle vehicle) {
        if (pendingRemoves == null) {
            pendingRemoves = new ArrayList<>();
        }
        this.pendingRemoves.add(vehicle);
    }

    /**
     * Saves the given vehicles as local favourites when none are stored yet.
     */
    public void seedFavourites(List<EVehicle> cars) {
        List<LocalFavourite> favs;
        favs = LocalFavourite.listAll(LocalFavourite.class);
        if (favs != null && favs.isEmpty()) {
            for (EVehicle car : cars) {
                LocalFavourite favourite = new LocalFavourite();
                favourite.setVehicleId(car.getEVehicleId());
                favourite.setModel(car.getBrand() + " " + car.getModel());
                favourite.setCo2(car.getCo2Emission());
                favourite.setCost(car.getCostSavings());
                favourite.save();
            }
        }
    }

    public void clearFavourites() {
        // Deletes every stored row. The in-memory favourites list keeps its old rows until it is
        // reloaded.
        LocalFavourite.deleteAll(LocalFavourite.class);
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterName() {
        return filterName;
    }

    public EVehicle getSelectedVehicle() {
        return this.selectedVehicle;
    }

    public void setSelectedVehicle(EVehicle vehicle) {
        this.selectedVehicle = vehicle;
    }
}
