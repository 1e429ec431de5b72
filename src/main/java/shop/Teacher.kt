package shop

/** The teacher card (app/cart/ui/TeacherCardScreen.kt) names the episode's teacher so: the same as [Teacher2]. */
typealias Teacher = Teacher2
