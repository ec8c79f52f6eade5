package com.fenvelia.brewsurvey.database.dao;

import com.fenvelia.brewsurvey.database.entity.ImageUpload;

import io.reactivex.Flowable;

import java.util.List;

public abstract class ImageUploadDao extends BaseDao<ImageUpload> {

    public abstract List<ImageUpload> getAll();

    /**
     * The Flowable can keep emitting, so callers must dispose their subscription.
     */
    public abstract Flowable<List<String>> observePaths(String[] paths);

    public abstract List<ImageUpload> getByIds(String[] paths);

    public abstract List<ImageUpload> getByPaths(List<String> imageUploadIds);

    public abstract ImageUpload getByPath(String imagePath);

    public abstract long insertUpload(String createDate, String filePath, String status);

    /**
     * Status is a long here but a String in insertUpload.
     */
    public abstract void updateUploadStatus(String filePath, long status);

    /**
     * Returns how many rows were deleted, 0 when none matched.
     */
    public abstract int deleteByPath(String filePath);

    public abstract void insertAll(ImageUpload... imageUploads);
}
