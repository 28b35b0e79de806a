package cn.dordelio.sdk.entity;

parcelable BundleEntity;
