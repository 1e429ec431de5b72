/*
 * Suspending lookup giving the viewer, a program and an optional cart.
 */
package app.usecase

import shop.User
import shop.V3Cart
import shop.V3Program

interface ProgramDetailUseCase {

    suspend operator fun invoke(programId: String): Triple<User, V3Program, V3Cart?>
}
