package app.profile

/** The router's name for the edit-profile screen (EditProfileParams): the screen is profile.update.UpdateProfileFragment. */
typealias EditProfileFragment = profile.update.UpdateProfileFragment
