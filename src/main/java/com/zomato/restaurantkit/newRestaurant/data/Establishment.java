/*
 * Establishment type with an id and a name, parsed from a two-level JSON wrapper. OuterContainer
 * holds a list of Container objects, and each Container holds one Establishment under
 * "establishment_type". getEstablishments flattens that list into plain Establishment objects.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class Establishment implements Serializable {
    @Expose
    @SerializedName("id")
    public int establishmentId = 0;
    @Expose
    @SerializedName("name")
    public String establishmentName = "";

    public static class Container implements Serializable {
        @Expose
        @SerializedName("establishment_type")
        public Establishment establishment;

        public Establishment getEstablishment() {
            return establishment;
        }
    }

    /**
     * Matches {"establishment_types": [{"establishment_type": {...}}, ...]}.
     */
    public static class OuterContainer implements Serializable {
        @Expose
        @SerializedName("establishment_types")
        public ArrayList<Container> establishmentContainer = new ArrayList();

        /**
         * If an explicit JSON null cleared the list, it is reset to empty and an empty result is
         * returned. Otherwise each wrapper is unwrapped in order into a new list, so a two-item
         * array gives two establishments.
         */
        public ArrayList<Establishment> getEstablishments() {
            if (establishmentContainer == null) {
                establishmentContainer = new ArrayList();
                return new ArrayList();
            }
            ArrayList arrayList = new ArrayList();
            Iterator it = establishmentContainer.iterator();
            while (it.hasNext()) {
                arrayList.add(((Container) it.next()).getEstablishment());
            }
            return arrayList;
        }
    }
}
