/*
 * Implements StampRallyRepository by combining stored preference flags, two balloon-episode DAOs,
 * suspend REST calls, and Rx streams built from live subscriptions. Each suspend call except
 * updateWatchPosition runs on the context returned by appDispatchers.getScope(). Each observe
 * method wraps a subscription from the service locator's rx factory in a buffered Flowable,
 * resubscribes through a retryWhen handler, then picks, filters and unwraps the payload. startSync
 * writes the timestamp that isStampCardEnabled checks, so the card reads as disabled until
 * startSync has run once. Clearing of preferences and tables runs on one-off background executors,
 * so callers return before it finishes.
 */
package app.repository

import app.args.EpisodeIdArg
import app.args.EpisodeRangeArg
import app.args.LiveEpisodesArg
import app.args.LiveEpisodesExtractor
import app.args.NoArgFn
import app.args.StampCountExtractor
import app.args.StampIdArg
import app.args.StampSetsExtractor
import app.args.StampsExtractor
import app.args.ToEpisodeList
import app.common.AppConfig
import app.common.CoroutineScopeProvider
import app.db.EcBalloonEpisode
import app.db.EcBalloonEpisodeDao
import app.db.RecipeBalloonEpisodeDao
import app.episode.rx.EpisodeRx
import app.episode.rx.ExtractOnPutCommentsFn
import app.episode.rx.FlatMapRetryFn
import app.episode.rx.HasOnPutCommentsPredicate
import app.episode.rx.NewCommentsSubscription
import app.episode.rx.NewHeartsSubscription
import app.episode.rx.NewLiveEventSubscription
import app.episode.rx.NewStampsSubscription
import app.episode.rx.RetryWhenFlatMapFn
import app.episode.rx.StageOneFlowableMapper
import app.episode.rx.StageOneHasValue
import app.episode.rx.StageOneSelector
import app.episode.rx.StageOneValue
import app.episode.rx.StageThreeFlowableMapper
import app.episode.rx.StageThreeHasValue
import app.episode.rx.StageThreeSelector
import app.episode.rx.StageThreeValue
import app.episode.rx.StageTwoFlowableMapper
import app.episode.rx.StageTwoHasValue
import app.episode.rx.StageTwoSelector
import app.episode.rx.StageTwoValue
import app.episode.rx.UnwrapOnPutCommentsFn
import app.episode.rx.UserCountSubscription
import app.live.Comment
import app.live.UserProfile2
import app.live2.LiveHasValue
import app.live2.LiveSelector
import app.live2.LiveValueMapper
import app.locator.ServiceLocator
import app.preferences.AppPreferences
import app.rx.RxCallable
import app.util.formatDateTime
import com.torvera.android.torvera_tv.core.data.api.entities.PostStampBody
import com.torvera.android.torvera_tv.core.data.model.EpisodeSurvey
import com.torvera.android.torvera_tv.core.data.model.LiveEpisode
import com.torvera.android.torvera_tv.core.data.model.StampSet
import com.torvera.android.torvera_tv.core.data.model.Stamps
import com.torvera.android.torvera_tv.core.data.repository.exception.SurveyNotFoundException
import api.QuavoLixApi
import api.EpisodeFeedbackApi
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.UUID
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class LiveDataRepository(
  private val remoteSource: ServiceLocator,
  private val messageService: EpisodeFeedbackApi,
  private val service: QuavoLixApi,
  private val preference: AppPreferences,
  private val ecBalloonEpisodeDao: EcBalloonEpisodeDao,
  private val recipeBalloonEpisodeDao: RecipeBalloonEpisodeDao,
  private val appConfig: AppConfig,
  private val appDispatchers: CoroutineScopeProvider,
) : StampRallyRepository {
  /**
   * Only the GM stamp button flag is reset here; stopSync resets the same flag, but on a
   * background thread.
   */
  override fun clearAllData() {
    preference.resetGmStampButton()
  }

  override fun resetProgress() {
    preference.resetProfileAlert()
  }

  override fun clearSurveys() {
    // A new single-thread executor is made per call; shutdown lets the queued task still run but
    // rejects new ones, so this method returns before either table is empty.
    val executor = Executors.newSingleThreadExecutor()
    // Both tables are cleared on the same thread, recipe first and then EC, so isShowEcBalloon
    // returns true again for every episode afterwards.
    executor.execute {
      recipeBalloonEpisodeDao.clear()
      ecBalloonEpisodeDao.clear()
    }
    executor.shutdown()
  }

  /**
   * The cast throws ClassCastException if rxFactory is not an EpisodeRx. BUFFER keeps every
   * emission while downstream is slow, and the chain flattens each unwrapped event into individual
   * list items.
   */
  override fun observeEpisode(episodeId: Int) =
    Flowable.create(
      RxCallable((remoteSource.rxFactory as EpisodeRx).rx, NewStampsSubscription(episodeId)),
      BackpressureStrategy.BUFFER,
    )
      .retryWhen(StageOneFlowableMapper)
      .map(StageTwoSelector)
      .filter(StageTwoHasValue)
      .map(StageTwoValue)
      .map(EpisodeIdArg(episodeId))
      .flatMapIterable(ToEpisodeList)

  /**
   * The one-second buffer groups all values from each window into a list, so after the filter at
   * most one mapped result is emitted per second; windows the filter rejects emit nothing.
   */
  override fun observeStampSet(episodeId: Int, stampSetId: Int) =
    Flowable.create(
      RxCallable((remoteSource.rxFactory as EpisodeRx).rx, NewHeartsSubscription(episodeId)),
      BackpressureStrategy.BUFFER,
    )
      .retryWhen(StageTwoFlowableMapper)
      .map(StageOneSelector)
      .filter(StageOneHasValue)
      .map(StageOneValue)
      .map(StampIdArg(stampSetId))
      .buffer(1000, TimeUnit.MILLISECONDS)
      .filter(StampCountExtractor)
      .map(StampSetsExtractor)

  /**
   * clickedTime is epoch milliseconds, turned into a date-time at the device's zone offset; for
   * example 0 becomes the epoch instant shown in local time with milliseconds and offset.
   */
  override suspend fun postStamp(episodeId: Int, stampSetId: Int, clickedTime: Long) {
    withContext(appDispatchers.getScope()) {
      service.postGmStampMessage(
        episodeId,
        PostStampBody(
          stampSetId,
          OffsetDateTime.ofInstant(Instant.ofEpochMilli(clickedTime), ZoneId.systemDefault())
            .formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", null),
        ),
      )
    }
  }

  /**
   * Check-then-insert makes this true only the first time an episode id is seen; the inserted row
   * makes later calls return false until clearSurveys empties the table.
   */
  override suspend fun isShowEcBalloon(episodeId: Int): Boolean =
    withContext(appDispatchers.getScope()) {
      val found = ecBalloonEpisodeDao.getByEpisodeId(episodeId)
      if (found == null) {
        ecBalloonEpisodeDao.insert(
          EcBalloonEpisode(
            episodeId = episodeId,
            lastPostedAt = System.currentTimeMillis(),
          ),
        )
      }
      return@withContext found == null
    }

  /**
   * Built fresh from three stored preferences on every call; nothing is cached, so later
   * preference changes show up on the next call.
   */
  override fun getCurrentSession(): UserProfile2 =
    UserProfile2(
      userId = preference.versionCode,
      userName = preference.userProfileName,
      iconImageUrl = preference.userProfileIconUrl,
    )

  override fun observeStamps(episodeId: Int) =
    Flowable.create(
      RxCallable((remoteSource.rxFactory as EpisodeRx).rx, NewLiveEventSubscription(episodeId)),
      BackpressureStrategy.BUFFER,
    )
      .retryWhen(RetryWhenFlatMapFn)
      .map(LiveSelector)
      .filter(LiveHasValue)
      .map(LiveValueMapper)
      .map(StampsExtractor)

  override suspend fun liveEntry(episodeId: Int) {
    withContext(appDispatchers.getScope()) { service.enterLiveEpisode(episodeId) }
  }

  /**
   * Reads a stored flag directly; nothing in this class sets it.
   */
  override fun isSyncing() = preference.isProfileNotRegisteredAlertShown

  override suspend fun getStampSets(episodeId: Int): List<StampSet> =
    withContext(appDispatchers.getScope()) { service.getStampSets(episodeId) }

  override fun hasPendingUploads(): Boolean = preference.isGmStampButtonShown

  override suspend fun getStamps(episodeId: Int, stampSetId: Int): List<Stamps> =
    withContext(appDispatchers.getScope()) {
      service.getStamps(
        episodeId,
        stampSetId,
      )
    }

  /**
   * Only a 404 becomes SurveyNotFoundException, wrapping the original; other HTTP codes and
   * non-HTTP errors reach the caller unchanged.
   */
  override suspend fun getEpisodeSurvey(episodeId: Int): EpisodeSurvey =
    withContext(appDispatchers.getScope()) {
      try {
        service.getEpisodeSurvey(episodeId)
      } catch (ex: HttpException) {
        if (ex.code() == 404) {
          throw SurveyNotFoundException(ex)
        } else {
          throw ex
        }
      }
    }

  override fun startSync() {
    // After this line the timestamp is non-null, which is all isStampCardEnabled tests.
    preference.timestamp = System.currentTimeMillis()
    preference.setLastReviewedAppVersion(appConfig.versionName)
  }

  override fun isStampCardEnabled(): Boolean = preference.timestamp != null

  override suspend fun postHeart(episodeId: Int, voteCount: Int) {
    withContext(appDispatchers.getScope()) {
      messageService.postEpisodeHearts(
        episodeId = episodeId,
        heartCount = voteCount,
      )

      // Makes the block's result Unit, so the API call's return value is discarded.
      Unit
    }
  }

  /**
   * No withContext here, so the call runs in the caller's context; the time is formatted with the
   * same pattern as postStamp.
   */
  override suspend fun updateWatchPosition(episodeId: Int, message: String, postedTime: Long) {
    messageService.postEpisodeComment(
      episodeId = episodeId,
      text = message,
      postedAt = OffsetDateTime.ofInstant(Instant.ofEpochMilli(postedTime), ZoneId.systemDefault())
        .formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", null),
    )
  }

  /**
   * ec2EpisodeId is sent as both thumbnail widths, and a fresh random UUID is sent as operationId
   * on each call, so repeated requests never share an id.
   */
  override suspend fun getLiveEpisode(episodeId: Int, ec2EpisodeId: Int): LiveEpisode =
    withContext(appDispatchers.getScope()) {
      service.getLiveEpisode(
        episodeId = episodeId,
        thumbnailEpisodeWidth = ec2EpisodeId,
        thumbnailTeacherWidth = ec2EpisodeId,
        operationType = "query",
        operationName = "GetEpisode",
        operationId = UUID.randomUUID().toString(),
      )
    }

  /**
   * Same one-second batching as observeStampSet: batches rejected by LiveEpisodesExtractor are
   * dropped, and each passing batch is mapped once by NoArgFn.
   */
  override fun observeStampCount(episodeId: Int, stampSetId: Int) =
    Flowable.create(
      RxCallable((remoteSource.rxFactory as EpisodeRx).rx, NewCommentsSubscription(episodeId)),
      BackpressureStrategy.BUFFER,
    )
      .retryWhen(FlatMapRetryFn)
      .map(ExtractOnPutCommentsFn)
      .filter(HasOnPutCommentsPredicate)
      .map(UnwrapOnPutCommentsFn)
      .map(EpisodeRangeArg(episodeId, stampSetId))
      .buffer(1000, TimeUnit.MILLISECONDS)
      .filter(LiveEpisodesExtractor)
      .map(NoArgFn<Comment>())

  /**
   * Unlike the stamp streams, this one has no batching, so each unwrapped value is mapped by
   * LiveEpisodesArg as soon as it arrives.
   */
  override fun observeLiveEpisodes(episodeId: Int) =
    Flowable.create(
      RxCallable((remoteSource.rxFactory as EpisodeRx).rx, UserCountSubscription(episodeId)),
      BackpressureStrategy.BUFFER,
    )
      .retryWhen(StageThreeFlowableMapper)
      .map(StageThreeSelector)
      .filter(StageThreeHasValue)
      .map(StageThreeValue)
      .map(LiveEpisodesArg)

  override fun stopSync() {
    // Same pattern as clearSurveys: the reset runs on a throwaway thread after this method has
    // already returned.
    val executor = Executors.newSingleThreadExecutor()
    executor.execute { preference.resetGmStampButton() }
    executor.shutdown()
  }
}
