package app.episode.rx

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient

/** The AppSync client the episode subscriptions (comments, hearts, stamps, live events, viewer count) run on. */
class EpisodeRx(val rx: AWSAppSyncClient)
