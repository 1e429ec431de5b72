/*
 * A single shared instance, so every composition passes the same callback.
 */
package pelreren.address

/**
 * 都道府県の入力欄は値の変更を扱わないため、何もしないコールバックを渡す。
 */
object NoOpStringCallback : Function1<String, Unit> {
  override operator fun invoke(it: String) {
  }
}
