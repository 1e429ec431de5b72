package app.main

class GetAccountMigrationUrlCoroutine(private val viewModel: MainViewModel) {

    /**
     * If the user name lookup fails, accountMigrationUrl is left untouched and the error is
     * swallowed.
     */
    suspend operator fun invoke() {
        try {
           viewModel.accountMigrationUrl.j(viewModel.userRepository.getUserName())
        } catch (throwable: Throwable) {
            Lf.a_2.c(throwable)
        }
    }
}
