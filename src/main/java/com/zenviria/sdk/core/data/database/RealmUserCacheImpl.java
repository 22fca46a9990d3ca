/*
 * Keeps the signed-in user and their document records in a Realm database and exposes them as
 * RxJava 1 Observables. The constructor sets the default Realm configuration, then builds
 * realmObservable, a replayed stream that opens one default Realm instance when it is first
 * subscribed and hands that same instance to every later subscriber. Every other method starts
 * from that stream. Methods returning an Observable do nothing until the caller subscribes; void
 * methods subscribe themselves and only log failures through Timber. userDataDomain and documents
 * are built once and shared; they follow live query results, so subscribers get new values after
 * writes. applySchedulers makes subscription and unsubscription happen on the Android main thread,
 * the thread that opens and uses the shared Realm instance.
 */
package com.zenviria.sdk.core.data.database;

import com.zenviria.sdk.common.data.database.DbMigration;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.database.models.DocumentsRealm;
import com.zenviria.sdk.common.data.database.models.UserRealm;
import com.zenviria.sdk.common.data.database.models.mappers.DocumentsRealmToDomain;
import com.zenviria.sdk.common.data.database.models.mappers.UserRealmToDomainMap;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.utils.Functions;
import com.zenviria.sdk.utils.TimeUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

@Singleton
public class RealmUserCacheImpl implements UserCache, Serializable {

    /**
     * The shared Realm stream that all queries and writes in this class are chained from.
     */
    private Observable<Realm> realmObservable;
    private final Observable<UserDataDomain> userDataDomain;
    private final Observable<List<UserDocumentsDomain>> documents;

    public RealmUserCacheImpl() {
        setupRealmConfig();
        // defer delays Realm.getDefaultInstance until the stream connects, after setupRealmConfig
        // has installed the default configuration. replay(1) keeps that instance for later
        // subscribers. autoConnect connects on the first subscriber and does not disconnect, so
        // the instance stays in use for the life of this object.
        realmObservable = Observable.defer(() -> Observable.just(Realm.getDefaultInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(applySchedulers())
                .replay(1)
                .autoConnect();
        // The user table is watched as a live result. An empty or invalid result maps to null, and
        // the filter drops it, so subscribers receive nothing until a user row exists.
        // distinctUntilChanged drops a value equal to the one emitted just before it.
        userDataDomain =
                realmObservable.flatMap(realm -> realm.where(UserRealm.class).findAll().asObservable())
                        .map(userRealms -> {
                            if (userRealms.isValid() && userRealms.size() > 0) {
                                return UserRealmToDomainMap.convertRealmUserToDomain(userRealms.get(0));
                            } else {
                                return null;
                            }
                        })
                        .filter(Functions::isNotNull)
                        .distinctUntilChanged()
                        .compose(applySchedulers())
                        .replay(1)
                        .autoConnect();
        // The document list leaves out rows whose fileStatus is DELETED, puts the newest
        // uploadedAt first, and re-emits whenever the query result changes.
        documents = realmObservable.flatMap(realm -> realm.where(DocumentsRealm.class)
                .notEqualTo("fileStatus", String.valueOf(UserDocumentsDomain.FileStatus.DELETED))
                .findAll()
                .sort("uploadedAt", Sort.DESCENDING)
                .asObservable()
                .map(documentsRealms -> DocumentsRealmToDomain.convertRealmDocsToDomains(documentsRealms)))
                .compose(applySchedulers())
                .replay(1)
                .autoConnect();
    }

    private void setupRealmConfig() {
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(DbMigration.DB_VERSION)
                .migration(new DbMigration())
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
        // Realm runs DbMigration when it is opened with a higher schemaVersion, so opening an
        // instance here runs any needed migration when the object is constructed rather than on
        // the first query.
        Realm.getInstance(realmConfiguration);
    }

    @Override
    public Observable<UserDataDomain> getCurrentUser() {
        return userDataDomain;
    }

    @Override
    public Observable<String> getUserId() {
        // Unlike getCurrentUser, this reads the first user row once for each emission of the Realm
        // stream and does not follow later changes. An empty table emits nothing.
        return realmObservable.map(realm -> realm.where(UserRealm.class).findFirst())
                .filter(Functions::isNotNull)
                .map(userRealm -> userRealm.getUserId())
                .compose(applySchedulers());
    }

    @Override
    public void saveInitialRealmObjects(String userId) {
        // copyToRealmOrUpdate updates the existing row that has the same primary key instead of
        // adding a second user row.
        realmObservable.doOnNext(realm -> {
            realm.executeTransaction(realm1 -> {
                UserRealm userRealm = new UserRealm();
                userRealm.setUserId(userId);
                realm1.copyToRealmOrUpdate(userRealm);
            });
        }).compose(applySchedulers()).subscribe(Functions::noop, throwable -> {
            Timber.e(throwable, "Failed saving initial realm objects");
        });
    }

    @Override
    public Observable<Object> updateUser(UserDataDomain user ) {

        // The write runs only when the caller subscribes. It changes the first user row in place,
        // and the Realm instance is passed through as the emitted item.
        return realmObservable.doOnNext(realm -> {
            realm.executeTransaction(realm1 -> {
                UserRealm userRealm = realm1.where(UserRealm.class).findFirst();
                userRealm.setGender(user.getGender());
                userRealm.setBirthday(user.getBirthday());
                userRealm.setEmail(user.getEmail());
                userRealm.setFirstName(user.getFirstName());
                userRealm.setLastName(user.getLastName());
                userRealm.setAccountType(user.getAccountType());
                userRealm.setUserId(user.getUserId());
            });
        }).compose(applySchedulers());
    }

    @Override
    public void updateUserLocally(String userId, String firstName, String lastName, String email, String gender, String birthday) {
        realmObservable.doOnNext(realm -> {
            realm.executeTransaction(realm1 -> {
                UserRealm userRealm = realm1.where(UserRealm.class).findFirst();
                userRealm.setUserId(userId);
                userRealm.setGender(gender);
                userRealm.setEmail(email);
                // birthday arrives as a string and is converted with TimeUtils.parseDateString
                // before it is stored.
                userRealm.setBirthday(TimeUtils.parseDateString(birthday));
                userRealm.setFirstName(firstName);
                userRealm.setLastName(lastName);
            });
        }).compose(applySchedulers()).subscribe(Functions::noop, throwable -> {
            Timber.e(throwable, "Failed updating user locally");
        });
    }

    @Override
    public Observable<List<UserDocumentsDomain>> getDeletedDocuments() {
        // This is a live query, so the subscriber gets the list again whenever the set of DELETED
        // rows changes.
        return realmObservable.flatMap(realm -> realm.where(DocumentsRealm.class)
                .equalTo("fileStatus", String.valueOf(UserDocumentsDomain.FileStatus.DELETED))
                .findAll()
                .asObservable())
                .map(documentsRealms -> DocumentsRealmToDomain.convertRealmDocsToDomains(documentsRealms))
                .compose(applySchedulers());
    }

    @Override
    public Observable<UserDocumentsDomain> createDocumentLocally(String filePath) {
        // A new random UUID becomes the local file id until the server assigns one through
        // updateDocumentFromServer.
        return realmObservable.map(realm -> {
            File file = new File(filePath);
            String fileId = UUID.randomUUID().toString();
            String fileName = file.getName();
            String[] split = fileName.split("\\.");
            // The file type is the text after the last dot. For example, "scan.v2.pdf" splits into
            // ["scan","v2","pdf"] and gives "pdf", while a name with no dot gives the whole name.
            String fileType = split[split.length-1];

            realm.beginTransaction();
            DocumentsRealm documentsRealm = new DocumentsRealm();
            documentsRealm.setFileId(fileId);
            documentsRealm.setName(fileName);
            documentsRealm.setFileType(fileType);
            documentsRealm.setFilePath(filePath);
            documentsRealm.setUploadedAt(new Date());
            // UPLOADING status is what getNonUploadedDocuments looks for, so this row becomes the
            // next upload candidate.
            documentsRealm.setFileStatus(UserDocumentsDomain.FileStatus.UPLOADING);
            // File.length returns 0 when the file does not exist or cannot be read.
            documentsRealm.setSize(file.length());
            realm.copyToRealm(documentsRealm);
            realm.commitTransaction();
            // The object converted here is the unmanaged object built above, not the managed copy
            // that copyToRealm returns.
            return DocumentsRealmToDomain.convertRealmDocsToDomain(documentsRealm);
        }).compose(applySchedulers());
    }

    /**
     * Each server document is written in its own transaction, and toList gathers all the rows into
     * one list once every document is processed. Nothing runs until the caller subscribes.
     */
    @Override public Observable<List<DocumentsRealm>> saveDocumentsFromServer(List<UserDocumentsDomain> domains) {
        // Drop local documents that no longer exist on the server before merging
        return realmObservable.map(realm -> removeLocallyIfRemovedOnServer(realm, domains))
                .flatMap(realm -> Observable.from(domains)
                        .map(domain -> {
                            DocumentsRealm documentsRealm = realm.where(DocumentsRealm.class)
                                    .equalTo("fileId", domain.getId())
                                    .findFirst();

                            realm.beginTransaction();
                            // A server document with no local row is created under the server id
                            // with status DOWNLOAD_FAILED; the status-adoption branch below
                            // applies only to rows that already exist.
                            if (documentsRealm == null) {
                                documentsRealm = new DocumentsRealm();
                                documentsRealm.setFileId(domain.getId());
                                documentsRealm.setFileStatus(UserDocumentsDomain.FileStatus.DOWNLOAD_FAILED);
                            } else if (!documentsRealm.getFileStatus().equals(UserDocumentsDomain.FileStatus.SYNCED) &&
                                    !documentsRealm.getFileStatus().equals(UserDocumentsDomain.FileStatus.DELETED) &&
                                    domain.getFileStatus().equals(UserDocumentsDomain.FileStatus.READY_FOR_DOWNLOAD)) {
                                // The server status is adopted only when it reports
                                // READY_FOR_DOWNLOAD and the local row is neither SYNCED nor
                                // DELETED. A file already synced locally keeps its status, and one
                                // marked deleted stays marked for the delete job.
                                documentsRealm.setFileStatus(domain.getFileStatus());
                            }
                            // Server metadata always overwrites the local date, URL, name and
                            // type, whatever the status branch decided.
                            documentsRealm.setUploadedAt(domain.getUploadedAt());
                            documentsRealm.setURL(domain.getFileRemoteURL());
                            documentsRealm.setName(domain.getFilename());
                            documentsRealm.setFileType(domain.getFileType());
                            // Page count and size are replaced only when the server reports a
                            // non-zero value, so a zero from the server keeps the local value. For
                            // example, a server size of 0 and a local size of 2048 leaves 2048.
                            if (domain.getNumberOfPages() != null && domain.getNumberOfPages() != 0) {
                                documentsRealm.setNumberOfPages(domain.getNumberOfPages());
                            }
                            if (domain.getFileSize() != 0) {
                                documentsRealm.setSize(domain.getFileSize());
                            }

                            realm.copyToRealmOrUpdate(documentsRealm);
                            realm.commitTransaction();
                            return documentsRealm;
                        }))
                .toList()
                .compose(applySchedulers());
    }

    @Override
    public void saveDocumentFromServer(UserDocumentsDomain domain) {
        // This runs the same upsert as saveDocumentsFromServer for a single document, but never
        // changes the status of an existing row and removes no other rows. It subscribes itself
        // and only logs failures.
        realmObservable.doOnNext(realm -> {
            DocumentsRealm documentsRealm = realm.where(DocumentsRealm.class)
                    .equalTo("fileId", domain.getId())
                    .findFirst();

            realm.beginTransaction();
            if (documentsRealm == null) {
                documentsRealm = new DocumentsRealm();
                documentsRealm.setFileId(domain.getId());
                documentsRealm.setFileStatus(UserDocumentsDomain.FileStatus.DOWNLOAD_FAILED);
            }
            documentsRealm.setUploadedAt(domain.getUploadedAt());
            documentsRealm.setURL(domain.getFileRemoteURL());
            documentsRealm.setName(domain.getFilename());
            documentsRealm.setFileType(domain.getFileType());
            if (domain.getNumberOfPages() != null && domain.getNumberOfPages() != 0) {
                documentsRealm.setNumberOfPages(domain.getNumberOfPages());
            }
            if (domain.getFileSize() != 0) {
                documentsRealm.setSize(domain.getFileSize());
            }

            realm.copyToRealmOrUpdate(documentsRealm);
            realm.commitTransaction();
        })
                .compose(applySchedulers())
                .subscribe(Functions::noop, throwable -> {
                    Timber.e(throwable, "Failed saving document from server");
                });
    }

    /**
     * Replaces the row for oldDoc with a new row keyed by serverDoc's id, so the id can change. The
     * old row must exist, or the null check on its percentage fails.
     */
    @Override public Observable<Object> updateDocumentFromServer(UserDocumentsDomain oldDoc, UserDocumentsDomain serverDoc, UserDocumentsDomain.FileStatus placeAfterDelete) {
        return realmObservable.map(realm -> {
            DocumentsRealm currentDbRealm = realm.where(DocumentsRealm.class)
                    .equalTo("fileId", oldDoc.getId())
                    .findFirst();

            // A null percentage counts as 0 on either side, and the larger value is kept so
            // progress does not go backwards. For example, server 40 and local 65 give 65.
            Integer percentage = serverDoc.getPercentageUpload() != null ? serverDoc.getPercentageUpload() : 0;
            Integer percentageCurrent = currentDbRealm.getUploadPercentage() != null ? currentDbRealm.getUploadPercentage() : 0;
            Integer newPercentage = Math.max(percentage, percentageCurrent);

            realm.beginTransaction();
            // The local path, size and page count are copied into a new object before
            // deleteFromRealm, because Realm does not allow reading a managed object after it has
            // been deleted.
            DocumentsRealm documentsRealm = new DocumentsRealm();
            documentsRealm.setFilePath(currentDbRealm.getFilePath());
            documentsRealm.setSize(currentDbRealm.getSize());
            documentsRealm.setNumberOfPages(currentDbRealm.getNumberOfPages());
            currentDbRealm.deleteFromRealm();

            documentsRealm.setFileId(serverDoc.getId());
            // The new row takes the caller's placeAfterDelete status, not the status reported by
            // the server.
            documentsRealm.setFileStatus(placeAfterDelete);
            documentsRealm.setUploadedAt(serverDoc.getUploadedAt());
            documentsRealm.setURL(serverDoc.getFileRemoteURL());
            documentsRealm.setName(serverDoc.getFilename());
            documentsRealm.setFileType(serverDoc.getFileType());
            if (serverDoc.getNumberOfPages() != null && serverDoc.getNumberOfPages() != 0) {
                documentsRealm.setNumberOfPages(serverDoc.getNumberOfPages());
            }
            if (serverDoc.getFileSize() != 0) {
                documentsRealm.setSize(serverDoc.getFileSize());
            }
            documentsRealm.setUploadPercentage(newPercentage);

            realm.copyToRealmOrUpdate(documentsRealm);
            realm.commitTransaction();

            return documentsRealm;
        }).compose(applySchedulers());
    }

    @Override public void saveFilePathToDocument(String fileId, String filePath) {
        realmObservable.doOnNext(realm -> {
            realm.executeTransaction(realm1 -> {
                DocumentsRealm documentsRealm =
                        realm1.where(DocumentsRealm.class).equalTo("fileId", fileId).findFirst();
                // The row must exist here; unlike removeDocumentLocally, there is no null check.
                documentsRealm.setFilePath(filePath);
            });
        }).compose(applySchedulers()).subscribe(Functions::noop, throwable -> {
            Timber.e(throwable, "Failed sacing file path to document");
        });
    }

    @Override
    public void removeDocumentLocally(String fileId) {
        realmObservable.doOnNext(realm -> {
            realm.executeTransaction(realm1 -> {
                DocumentsRealm documentsRealm = realm1.where(DocumentsRealm.class).equalTo("fileId", fileId).findFirst();

                // A missing row is ignored, so removing the same id twice does nothing.
                if (documentsRealm != null) {
                    documentsRealm.deleteFromRealm();
                }
            });
        }).compose(applySchedulers()).subscribe(Functions::noop, throwable -> {
            Timber.e(throwable, "Failed removing document");
        });
    }

    @Override
    public Observable<UserDocumentsDomain> getDocumentById(String documentId) {
        // The row is read once, not followed as a live result.
        return realmObservable.map(realm -> DocumentsRealmToDomain.convertRealmDocsToDomain(
                realm.where(DocumentsRealm.class).equalTo("fileId", documentId).findFirst()))
                .compose(applySchedulers());
    }

    @Override public Observable<List<UserDocumentsDomain>> getDocuments() {
        return documents;
    }

    @Override
    public Observable<Object> updateDocumentSyncStatusRx(String fileId, UserDocumentsDomain.FileStatus fileStatus) {
        return realmObservable
                .doOnNext(realm -> {
                    realm.executeTransaction(realm1 -> {
                        DocumentsRealm documentsRealm = realm1.where(DocumentsRealm.class).equalTo("fileId", fileId).findFirst();
                        documentsRealm.setFileStatus(fileStatus);
                    });
                })
                .map(realm -> null).compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> checkSyncStatus(String fileId, UserDocumentsDomain.FileStatus fileStatus) {
        // Because the query result is live, this emits a new Boolean each time the matching rows
        // change. It compares the first match's status with the requested one.
        return realmObservable
                .flatMap(realm -> realm.where(DocumentsRealm.class).equalTo("fileId", fileId).findAll()
                .asObservable()
                .map(documentsRealms -> {
                    DocumentsRealm documentsRealm = documentsRealms.get(0);
                    return documentsRealm.getFileStatus().equals(fileStatus);
                }))
                .compose(applySchedulers());
    }

    @Override
    public void updateDocumentSyncStatus(String fileId, UserDocumentsDomain.FileStatus fileStatus) {
        realmObservable.doOnNext(realm -> {
            realm.executeTransaction(realm1 -> {
                DocumentsRealm documentsRealm = realm1.where(DocumentsRealm.class).equalTo("fileId", fileId).findFirst();

                // Unlike updateDocumentSyncStatusRx, a missing row is skipped here and nothing
                // fails.
                if (documentsRealm != null) {
                    documentsRealm.setFileStatus(fileStatus);
                }
            });
        }).compose(applySchedulers()).subscribe(Functions::noop, throwable -> {
            Timber.e(throwable, "Failed updating sync status");
        });
    }

    @Override public Observable<UserDocumentsDomain> getNonUploadedDocuments() {
        // Only the first UPLOADING row is returned, and only once; callers that want the next one
        // must call again.
        return realmObservable.map(realm -> realm.where(DocumentsRealm.class)
                .equalTo("fileStatus", UserDocumentsDomain.FileStatus.UPLOADING.toString())
                .findFirst())
                .map(documentsRealm -> DocumentsRealmToDomain.convertRealmDocsToDomain(documentsRealm))
                .compose(applySchedulers());
    }

    @Override public void updateDocumentUploadPercentage(String fileId, int percentage) {
        realmObservable
                .onBackpressureBuffer()
                .doOnNext(realm -> {
                    realm.executeTransaction(realm1 -> {
                        DocumentsRealm documentsRealm = realm1.where(DocumentsRealm.class).equalTo("fileId", fileId).findFirst();

                        if (documentsRealm != null) {
                            documentsRealm.setUploadPercentage(percentage);
                        }
                    });
                }).compose(applySchedulers()).subscribe(Functions::noop, throwable -> {
            Timber.e(throwable, "Failed updating upload percentage");
        });
    }

    @Override
    public void setDownloadingDocumentsAsFailed() {
        // Rows that are DOWNLOADING, READY_FOR_DOWNLOAD or PROCESSING are all set to
        // DOWNLOAD_FAILED. Each row goes back through realmObservable, which replays the same
        // instance, and is updated in its own transaction.
        realmObservable.map(realm -> realm.where(DocumentsRealm.class)
                .equalTo("fileStatus", UserDocumentsDomain.FileStatus.DOWNLOADING.toString())
                .or()
                .equalTo("fileStatus", UserDocumentsDomain.FileStatus.READY_FOR_DOWNLOAD.toString())
                .or()
                .equalTo("fileStatus", UserDocumentsDomain.FileStatus.PROCESSING.toString())
                .findAll())
                .flatMap(Observable::from)
                .flatMap(documentsRealm -> realmObservable.doOnNext(realm -> {
                        realm.executeTransaction(realm1 -> {
                            documentsRealm.setFileStatus(UserDocumentsDomain.FileStatus.DOWNLOAD_FAILED);
                        });
                    })
                )
                .compose(applySchedulers()).subscribe(Functions::noop, throwable -> {
            Timber.e(throwable, "Failed updating upload percentage");
        });
    }

    @Override
    public void clearDocuments() {
        realmObservable.doOnNext(realm -> {
            realm.executeTransaction(realm1 -> {
                RealmResults<DocumentsRealm> documents =
                        realm1.where(DocumentsRealm.class).findAll();
                // deleteAllFromRealm removes every document row whatever its status, including
                // UPLOADING and DELETED rows.
                if (documents != null) documents.deleteAllFromRealm();

            });
        }).compose(applySchedulers()).subscribe(Functions::noop, throwable -> {
            Timber.e(throwable, "Failed clearing documents");
        });
    }

    /**
     * Remove any uploaded files on local that were maybe deleted on the server
     * @param realm instance of realm
     * @param domains documents fetched from the server
     */
    private Realm removeLocallyIfRemovedOnServer(Realm realm, List<UserDocumentsDomain> domains) {
        // Query all documents based on fileStatus
        RealmResults<DocumentsRealm> currentRealmDocuments = realm
                .where(DocumentsRealm.class)
                .equalTo("fileStatus", String.valueOf(UserDocumentsDomain.FileStatus.SYNCED))
                .or()
                .equalTo("fileStatus", String.valueOf(UserDocumentsDomain.FileStatus.DOWNLOAD_FAILED))
                .or()
                .equalTo("fileStatus", String.valueOf(UserDocumentsDomain.FileStatus.READY_FOR_DOWNLOAD))
                .or()
                .equalTo("fileStatus", String.valueOf(UserDocumentsDomain.FileStatus.DOWNLOADING))
                .findAll();

        // Get all fileIds we got from the server
        List<String> fileIds = StreamSupport.stream(domains).map(UserDocumentsDomain::getId).collect(Collectors.toList());

        // Delete local documents whose file id is not in the fetched list
        StreamSupport.stream(currentRealmDocuments)
                .filter(documentsRealm -> !fileIds.contains(documentsRealm.getFileId()))
                .forEach(documentsRealm -> {
                    // Only SYNCED, DOWNLOAD_FAILED, READY_FOR_DOWNLOAD and DOWNLOADING rows can be
                    // removed, so UPLOADING, PROCESSING and DELETED rows stay even when the server
                    // list lacks them. For example, local SYNCED ids {a,b} and server ids {a}
                    // delete b. Each row is deleted in its own transaction.
                    realm.executeTransaction(realm1 -> documentsRealm.deleteFromRealm());
                });
        // The same Realm is returned so this method can sit inside map and pass the instance on to
        // the merge step.
        return realm;
    }

    /**
     * Both subscribeOn and unsubscribeOn use the Android main thread, so the shared Realm instance
     * is opened, queried and released on that one thread.
     */
    private <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
