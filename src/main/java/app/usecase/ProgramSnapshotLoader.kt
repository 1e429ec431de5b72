/*
 * Loads one program's detail through the repository and turns it into the app's own models,
 * returning the viewer, the program and the cart together. A single invoke call fetches once and
 * fails fast when the response carries no program. It then builds a V3Program by mapping each
 * episode group, the two product lists and the cart's per-product quantities. Episode groups
 * arrive as paged edges, and null entries are dropped before mapping. The user, the program and
 * the cart are all read from the same response, so the three parts of the result reflect one
 * fetch.
 */
package app.usecase

import app.live.ProgramStatus.Companion.parseRawValue
import mapper.toV3Cart
import shop.Episode2
import shop.EpisodeGuest
import shop.RecipeCardProduct
import shop.User
import shop.V3Cart
import shop.V3Program

/**
 * Holds no state besides the repository, so one instance can serve repeated calls for different
 * program ids.
 */
class ProgramSnapshotLoader(val programRepository: app.repository.ProgramRepository):app.usecase.ProgramDetailUseCase {
  /**
   * Suspends while the repository call runs and returns (user, program, cart), where the cart is
   * null when the response holds no special shop order.
   */
  override suspend operator fun invoke(programId:kotlin.String): Triple<User, V3Program, V3Cart?> {
    val programDetail = programRepository.getProgramDetail(programId = programId)
    val program = programDetail?.node?.onProgram
    // Throws IllegalArgumentException, with the program id in the message, when the response, its
    // node or the node's program variant is missing, so none of the mapping below runs on partial
    // data.
    requireNotNull(program) { "program is null, programId: $programId" }
    val v3Program = V3Program(
      id = program.programFields.id,
      title = program.programFields.title,
      description = program.programFields.description,
      coverImageUrl = program.programFields.coverImageUrl,
      teachers = program.teachers.map {
        // Teacher fields are passed by position, and the fourth argument is always null here.
        shop.Teacher2(it.teacherFields.id, it.teacherFields.name, it.teacherFields.introduction, null, it.teacherFields.iconImageUrl)
      },
      endedEpisodes = program.endedEpisodes?.edges?.mapNotNull {
        // Null edges and edges without a node are dropped, so a group can be shorter than its edge
        // list, and a missing edge list gives an empty list. Only ended episodes set
        // archivedVideoUrl and specialVideoId, each taken from the first entry of its list and
        // null when that list is empty.
        it?.node
      }?.map { n ->
        Episode2(
          id = n.episodeFields.id,
          part = n.episodeFields.part,
          title = n.episodeFields.title,
          description = n.episodeFields.description,
          coverImageUrl = n.episodeFields.coverImageUrl,
          startsAt = n.episodeFields.startsAt,
          endsAt = n.episodeFields.endsAt,
          startedAt = n.episodeFields.startedAt,
          endedAt = n.episodeFields.endedAt,
          liveStatus = n.episodeFields.liveStatus.parseRawValue(),
          archivedVideoUrl = n.archiveStreamings.firstOrNull()?.archiveStreamingFields?.streamingUrl,
          episodeGuests = n.guests.map { e ->
            EpisodeGuest(e.episodeGuestFields.id, e.episodeGuestFields.name)
          },
          teachers = listOf(),
          isCancelled = n.episodeFields.isCancelled,
          isSpecialLive = n.episodeFields.isSpecialLive,
          hasArchive = n.episodeFields.hasArchive,
          viewerHasSubscribed = n.episodeFields.viewerHasSubscribed,
          specialVideoId = n.specialVideos.firstOrNull()?.specialVideoFields?.id,
          requiresGoldSubscription = n.episodeFields.requiresGoldSubscription
        )
      } ?: listOf(),
      onAirEpisodes = program.onAirEpisodes?.edges?.mapNotNull {
        // On-air episodes use the ended-episode mapping without the archive URL and the special
        // video id, and each episode's own teacher list is left empty.
        it?.node
      }?.map { n ->
        Episode2(
          id = n.episodeFields.id,
          part = n.episodeFields.part,
          title = n.episodeFields.title,
          description = n.episodeFields.description,
          coverImageUrl = n.episodeFields.coverImageUrl,
          startsAt = n.episodeFields.startsAt,
          endsAt = n.episodeFields.endsAt,
          startedAt = n.episodeFields.startedAt,
          endedAt = n.episodeFields.endedAt,
          liveStatus = n.episodeFields.liveStatus.parseRawValue(),
          episodeGuests = n.guests.map { e ->
            EpisodeGuest(e.episodeGuestFields.id, e.episodeGuestFields.name)
          },
          teachers = listOf(),
          isCancelled = n.episodeFields.isCancelled,
          isSpecialLive = n.episodeFields.isSpecialLive,
          hasArchive = n.episodeFields.hasArchive,
          viewerHasSubscribed = n.episodeFields.viewerHasSubscribed,
          requiresGoldSubscription = n.episodeFields.requiresGoldSubscription
        )
      } ?: listOf(),
      scheduledEpisodes = program.scheduledEpisodes?.edges?.mapNotNull {
        // Scheduled episodes are mapped the same way as on-air ones, with the same empty-list
        // fallback when the edges are missing.
        it?.node
      }?.map { n ->
        Episode2(
          id = n.episodeFields.id,
          part = n.episodeFields.part,
          title = n.episodeFields.title,
          description = n.episodeFields.description,
          coverImageUrl = n.episodeFields.coverImageUrl,
          startsAt = n.episodeFields.startsAt,
          endsAt = n.episodeFields.endsAt,
          startedAt = n.episodeFields.startedAt,
          endedAt = n.episodeFields.endedAt,
          liveStatus = n.episodeFields.liveStatus.parseRawValue(),
          episodeGuests = n.guests.map { e ->
            EpisodeGuest(e.episodeGuestFields.id, e.episodeGuestFields.name)
          },
          teachers = listOf(),
          isCancelled = n.episodeFields.isCancelled,
          isSpecialLive = n.episodeFields.isSpecialLive,
          hasArchive = n.episodeFields.hasArchive,
          viewerHasSubscribed = n.episodeFields.viewerHasSubscribed,
          requiresGoldSubscription = n.episodeFields.requiresGoldSubscription
        )
      } ?: listOf(),
      convertingEpisodes = program.convertingEpisodes?.edges?.mapNotNull {
        // Unlike the three groups above, this has no empty-list fallback, so convertingEpisodes is
        // null when the edges are missing, and each episode here is marked isConverting = true.
        it?.node
      }?.map { n ->
        Episode2(
          id = n.episodeFields.id,
          part = n.episodeFields.part,
          title = n.episodeFields.title,
          description = n.episodeFields.description,
          coverImageUrl = n.episodeFields.coverImageUrl,
          startsAt = n.episodeFields.startsAt,
          endsAt = n.episodeFields.endsAt,
          startedAt = n.episodeFields.startedAt,
          endedAt = n.episodeFields.endedAt,
          liveStatus = n.episodeFields.liveStatus.parseRawValue(),
          episodeGuests = n.guests.map { e ->
            EpisodeGuest(e.episodeGuestFields.id, e.episodeGuestFields.name)
          },
          teachers = listOf(),
          isCancelled = n.episodeFields.isCancelled,
          isSpecialLive = n.episodeFields.isSpecialLive,
          isConverting = true,
          hasArchive = n.episodeFields.hasArchive,
          viewerHasSubscribed = n.episodeFields.viewerHasSubscribed,
          requiresGoldSubscription = n.episodeFields.requiresGoldSubscription
        )
      },
      hasNextPageOfEndedEpisodes = program.endedEpisodes.pageInfo.hasNextPage,
      endCursorOfEndedEpisodes = program.endedEpisodes.pageInfo.endCursor,
      specialShopProducts = program.withEpisodeProducts.edges?.mapNotNull { it?.node }?.map { n ->
        shop.SpecialShopProduct(
          id = n.specialShopProductFields.baseSpecialShopProductFields.id,
          imageUrls = n.specialShopProductFields.images.map { it.imageUrl },
          name = n.specialShopProductFields.baseSpecialShopProductFields.name,
          summary = n.specialShopProductFields.baseSpecialShopProductFields.summary,
          description = n.specialShopProductFields.baseSpecialShopProductFields.description,
          postage = n.specialShopProductFields.baseSpecialShopProductFields.postage,
          price = n.specialShopProductFields.baseSpecialShopProductFields.price,
          publicationStatus = n.specialShopProductFields.baseSpecialShopProductFields.publicationStatus,
          gmBenefits = n.specialShopProductFields.baseSpecialShopProductFields.gmBenefits,
          gmBenefitsDescription = n.specialShopProductFields.baseSpecialShopProductFields.gmBenefitsDescription,
          storageType = n.specialShopProductFields.baseSpecialShopProductFields.storageType,
          shipping = n.specialShopProductFields.baseSpecialShopProductFields.shipping,
          warning = n.specialShopProductFields.baseSpecialShopProductFields.warning,
          maximumQuantity = n.maximumQuantity
        )
      },
      recipeCardProducts = program.recipeCardProducts.edges?.mapNotNull {
        // Reads the same base product fields as the special shop products above and adds
        // preferredImageUrl; as there, the list is null rather than empty when the edges are
        // missing.
        it?.node
      }?.map { n ->
        RecipeCardProduct(
          id = n.specialShopProductFields.baseSpecialShopProductFields.id,
          imageUrls = n.specialShopProductFields.images.map { it.imageUrl },
          name = n.specialShopProductFields.baseSpecialShopProductFields.name,
          summary = n.specialShopProductFields.baseSpecialShopProductFields.summary,
          description = n.specialShopProductFields.baseSpecialShopProductFields.description,
          postage = n.specialShopProductFields.baseSpecialShopProductFields.postage,
          price = n.specialShopProductFields.baseSpecialShopProductFields.price,
          publicationStatus = n.specialShopProductFields.baseSpecialShopProductFields.publicationStatus,
          gmBenefits = n.specialShopProductFields.baseSpecialShopProductFields.gmBenefits,
          gmBenefitsDescription = n.specialShopProductFields.baseSpecialShopProductFields.gmBenefitsDescription,
          storageType = n.specialShopProductFields.baseSpecialShopProductFields.storageType,
          shipping = n.specialShopProductFields.baseSpecialShopProductFields.shipping,
          warning = n.specialShopProductFields.baseSpecialShopProductFields.warning,
          maximumQuantity = n.maximumQuantity,
          preferredImageUrl = n.preferredImageUrl
        )
      },
      // product id -> quantity already in the cart
      orderItems = mutableMapOf<String, Int>().apply {
        // Order items whose product is not a special shop product, or has no id, are skipped, and
        // a repeated id keeps the last quantity: items (A,2), (B,1), (A,3) give {A=3, B=1}. With
        // no special shop order the map stays empty.
        programDetail.cart?.onSpecialShopOrder?.orderItems?.forEach {
          // Inside this apply, this is the product id while it is still the order item, and set
          // resolves to the map being filled.
          it.product.onSpecialShopProduct?.id?.apply {
            set(this, it.quantity)
          }
        }
      }
    )
    // The user is built from the viewer fields of the same response that supplied the program.
    return Triple(
      User(
        id = programDetail.viewer.userFields.id,
        name = programDetail.viewer.userFields.name,
        iconImageUrl = programDetail.viewer.userFields.iconImageUrl,
        gold = programDetail.viewer.userFields.gold,
        platinum = programDetail.viewer.userFields.platinum,
        identityProviders = programDetail.viewer.userFields.identityProviders
      ),
      v3Program,
      programDetail.cart?.onSpecialShopOrder?.specialShopOrderFields?.let {
        // The cart is converted only when it is a special shop order; any other cart shape gives
        // null as the third element.
        it.toV3Cart()
      }
    )
  }
}
