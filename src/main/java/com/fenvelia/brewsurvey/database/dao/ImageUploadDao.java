/*
 * Declares the Room operations on ImageUpload records beyond those inherited from BaseDao, with
 * lookups by status, uid and file path; the Flowable query emits lists of strings, not entities,
 * each time its result changes.
 */
package com.fenvelia.brewsurvey.database.dao;

import com.fenvelia.brewsurvey.database.entity.ImageUpload;

import io.reactivex.Flowable;

import java.util.List;

public abstract class ImageUploadDao extends BaseDao<ImageUpload> {

    public abstract List<ImageUpload> getAll();

    public abstract Flowable<List<String>> getImagesWithStatusesFlowable(String[] statuses);

    public abstract List<ImageUpload> getImagesWithStatuses(String[] statuses);

    public abstract List<ImageUpload> findByUid(List<String> uids);

    public abstract ImageUpload getByPath(String imagePath);

    public abstract long updatePresignedUrl(String uid, String url, String status);

    /**
     * Sets the status of the uploads of one feedback answer.
     */
    public abstract void updateUploadStatus(String uploadStatus, long answerId);

    public abstract int deleteByPath(String filePath);

    public abstract void delete(ImageUpload... imageUploads);

    public abstract void update(ImageUpload imageUpload);
}
