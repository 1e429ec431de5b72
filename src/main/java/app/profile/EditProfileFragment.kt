package app.profile

/** The router's name for the edit-profile screen (EditProfileParams): the screen is profile.update.UpdateProfileFragment (G4). */
typealias EditProfileFragment = profile.update.UpdateProfileFragment
