package app.recipe.ui

import androidx.fragment.app.Fragment

/** The base of the recipe screen's fragment: a plain Fragment; nothing else is called on it. */
internal abstract class BaseFragment : Fragment()
