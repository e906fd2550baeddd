package com.application.zomato.user.profile.views

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.userModals.ExpertSubzone

// List holding only the subzone's first photo
class ProfileFragmentOpenExpertiseActivityClosure1x1x1(subzone: ExpertSubzone) : ArrayList<ZPhotoDetails>() {

    init {
        add(subzone.getPhotos()[0])
    }
}
