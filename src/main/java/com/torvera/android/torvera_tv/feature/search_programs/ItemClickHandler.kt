/*
 * Turns a click on a searched program into navigation to that program's detail screen through the
 * given router.
 */
package com.torvera.android.torvera_tv.feature.search_programs

import app.live.SearchedProgram

class ItemClickHandler(
    private val router: SearchProgramsScreen.ProgramRouter
) : (SearchedProgram) -> Unit {
    override fun invoke(program: SearchedProgram) {
        router.navigateToProgramDetail(searchedProgram = program)
    }
}
