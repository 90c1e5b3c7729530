package io.fennemex.oversea.customersdk.proto.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoWebTalk {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalk_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalk_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalks_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalks_fieldAccessorTable;

    private ProtoWebTalk() { }

    static {
        String[] descriptorData = new String[]{"\n\u0012ProtoWebTalk.proto\u0012&io.dgames.oversea.customersdk.proto.v1\u001a\u0015ProtoWebTalkMsg.proto\u001a\u0012ProtoCollect.proto\"\u00ef\u0004\n\u0007WebTalk\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0005\u0012\u0010\n\bplayerId\u0018\u0002 \u0001(\t\u0012\u0010\n\bwaiterId\u0018\u0003 \u0001(\u0005\u0012\u0012\n\nwaiterName\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006status\u0018\u0005 \u0001(\u0005\u0012\u0012\n\ncreateTime\u0018\u0006 \u0001(\u0003\u0012\u000e\n\u0006gameId\u0018\u0007 \u0001(\u0005\u0012\u0010\n\bgameName\u0018\b \u0001(\t\u0012\u0011\n\tchannelId\u0018\t \u0001(\u0005\u0012\u0013\n\u000bchannelName\u0018\n \u0001(\t\u0012\u0010\n\bplatform\u0018\u000b \u0001(\u0005\u0012\u001a\n\u0012questionCategoryId\u0018\f \u0001(\u0005\u0012\u0015\n\rclientVersion\u0018\r \u0001(\t\u0012\u0014\n\fclientDevice\u0018\u000e \u0001(\t\u0012\u0014\n\flanguageCode\u0018\u000f \u0001(\t\u0012\u0014\n\flanguageName\u0018\u0010 \u0001(\t\u0012\u0011\n\taccountId\u0018\u0011 \u0001(\t\u0012\u0011\n\tmachineId\u0018\u0012 \u0001(\t\u0012\n\n\u0002ip\u0018\u0013 \u0001(\t\u0012\u000e\n\u0006ipArea\u0018\u0014 \u0001(\t\u0012\u000e\n\u0006roleId\u0018\u0015 \u0001(\t\u0012\u0010\n\broleName\u0018\u0016 \u0001(\t\u0012\u0014\n\fgameServerId\u0018\u0017 \u0001(\t\u0012\u0016\n\u000egameServerName\u0018\u0018 \u0001(\t\u0012\u0010\n\bvipLevel\u0018\u0019 \u0001(\u0005\u0012D\n\u0007msgList\u0018\u001a \u0001(\u000b23.io.dgames.oversea.customersdk.proto.v1.WebTalkMsgs\u0012A\n\fbody_talkIds\u0018\u001b \u0001(\u000b2+.io.dgames.oversea.customersdk.proto.v1.Ids\"L\n\bWebTalks\u0012@\n\u0007webTalk\u0018\u0001 \u0003(\u000b2/.io.dgames.oversea.customersdk.proto.v1.WebTalkb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = (root) -> {
            descriptor = root;
            return null;
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ProtoWebTalkMsg.getDescriptor(), ProtoCollect.getDescriptor()}, assigner);
        internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalk_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalk_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalk_descriptor, new String[]{"Id", "PlayerId", "WaiterId", "WaiterName", "Status", "CreateTime", "GameId", "GameName", "ChannelId", "ChannelName", "Platform", "QuestionCategoryId", "ClientVersion", "ClientDevice", "LanguageCode", "LanguageName", "AccountId", "MachineId", "Ip", "IpArea", "RoleId", "RoleName", "GameServerId", "GameServerName", "VipLevel", "MsgList", "BodyTalkIds"});
        internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalks_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
        internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalks_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalks_descriptor, new String[]{"WebTalk"});
        ProtoWebTalkMsg.getDescriptor();
        ProtoCollect.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface WebTalksOrBuilder extends MessageOrBuilder {
        List<ProtoWebTalk.WebTalk> getWebTalkList();

        ProtoWebTalk.WebTalk getWebTalk(int index);

        int getWebTalkCount();

        List<? extends ProtoWebTalk.WebTalkOrBuilder> getWebTalkOrBuilderList();

        ProtoWebTalk.WebTalkOrBuilder getWebTalkOrBuilder(int index);
    }

    public static final class WebTalks extends GeneratedMessageV3 implements ProtoWebTalk.WebTalksOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int WEBTALK_FIELD_NUMBER = 1;
        private List<ProtoWebTalk.WebTalk> webTalk_;
        private byte memoizedIsInitialized;
        private static final ProtoWebTalk.WebTalks DEFAULT_INSTANCE = new ProtoWebTalk.WebTalks();
        private static final Parser<ProtoWebTalk.WebTalks> PARSER = new AbstractParser<ProtoWebTalk.WebTalks>() {
            public ProtoWebTalk.WebTalks parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProtoWebTalk.WebTalks(input, extensionRegistry);
            }
        };

        private WebTalks(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private WebTalks() {
            this.memoizedIsInitialized = -1;
            this.webTalk_ = Collections.emptyList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private WebTalks(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                if ((mutable_bitField0_ & 1) != 1) {
                                    this.webTalk_ = new ArrayList();
                                    mutable_bitField0_ |= 1;
                                }

                                this.webTalk_.add((ProtoWebTalk.WebTalk)input.readMessage(ProtoWebTalk.WebTalk.parser(), extensionRegistry));
                                break;
                            default:
                                if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 1) == 1) {
                        this.webTalk_ = Collections.unmodifiableList(this.webTalk_);
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoWebTalk.internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalks_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoWebTalk.internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalks_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoWebTalk.WebTalks.class, ProtoWebTalk.WebTalks.Builder.class);
        }

        public List<ProtoWebTalk.WebTalk> getWebTalkList() {
            return this.webTalk_;
        }

        public List<? extends ProtoWebTalk.WebTalkOrBuilder> getWebTalkOrBuilderList() {
            return this.webTalk_;
        }

        public int getWebTalkCount() {
            return this.webTalk_.size();
        }

        public ProtoWebTalk.WebTalk getWebTalk(int index) {
            return (ProtoWebTalk.WebTalk)this.webTalk_.get(index);
        }

        public ProtoWebTalk.WebTalkOrBuilder getWebTalkOrBuilder(int index) {
            return (ProtoWebTalk.WebTalkOrBuilder)this.webTalk_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for(int i = 0; i < this.webTalk_.size(); ++i) {
                output.writeMessage(1, this.webTalk_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for(int i = 0; i < this.webTalk_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.webTalk_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ProtoWebTalk.WebTalks)) {
                return super.equals(obj);
            } else {
                ProtoWebTalk.WebTalks другой = (ProtoWebTalk.WebTalks)obj;
                if (!this.getWebTalkList().equals(другой.getWebTalkList())) {
                    return false;
                } else {
                    return !this.unknownFields.equals(другой.unknownFields) ? false : true;
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.getWebTalkCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getWebTalkList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ProtoWebTalk.WebTalks parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalks)PARSER.parseFrom(data);
        }

        public static ProtoWebTalk.WebTalks parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalks)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoWebTalk.WebTalks parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalks)PARSER.parseFrom(data);
        }

        public static ProtoWebTalk.WebTalks parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalks)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoWebTalk.WebTalks parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalks)PARSER.parseFrom(data);
        }

        public static ProtoWebTalk.WebTalks parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalks)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoWebTalk.WebTalks parseFrom(InputStream input) throws IOException {
            return (ProtoWebTalk.WebTalks)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ProtoWebTalk.WebTalks parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ProtoWebTalk.WebTalks)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProtoWebTalk.WebTalks parseDelimitedFrom(InputStream input) throws IOException {
            return (ProtoWebTalk.WebTalks)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ProtoWebTalk.WebTalks parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ProtoWebTalk.WebTalks)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProtoWebTalk.WebTalks parseFrom(CodedInputStream input) throws IOException {
            return (ProtoWebTalk.WebTalks)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ProtoWebTalk.WebTalks parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ProtoWebTalk.WebTalks)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public ProtoWebTalk.WebTalks.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ProtoWebTalk.WebTalks.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ProtoWebTalk.WebTalks.Builder newBuilder(ProtoWebTalk.WebTalks prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public ProtoWebTalk.WebTalks.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ProtoWebTalk.WebTalks.Builder() : (new ProtoWebTalk.WebTalks.Builder()).mergeFrom(this);
        }

        public ProtoWebTalk.WebTalks.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            ProtoWebTalk.WebTalks.Builder builder = new ProtoWebTalk.WebTalks.Builder(parent);
            return builder;
        }

        public static ProtoWebTalk.WebTalks getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ProtoWebTalk.WebTalks> parser() {
            return PARSER;
        }

        public Parser<ProtoWebTalk.WebTalks> getParserForType() {
            return PARSER;
        }

        public ProtoWebTalk.WebTalks getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<ProtoWebTalk.WebTalks.Builder> implements ProtoWebTalk.WebTalksOrBuilder {
            private int bitField0_;
            private List<ProtoWebTalk.WebTalk> webTalk_;
            private RepeatedFieldBuilderV3<ProtoWebTalk.WebTalk, ProtoWebTalk.WebTalk.Builder, ProtoWebTalk.WebTalkOrBuilder> webTalkBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoWebTalk.internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalks_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoWebTalk.internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalks_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoWebTalk.WebTalks.class, ProtoWebTalk.WebTalks.Builder.class);
            }

            private Builder() {
                this.webTalk_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.webTalk_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getWebTalkFieldBuilder();
                }

            }

            public ProtoWebTalk.WebTalks.Builder clear() {
                super.clear();
                if (this.webTalkBuilder_ == null) {
                    this.webTalk_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.webTalkBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoWebTalk.internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalks_descriptor;
            }

            public ProtoWebTalk.WebTalks getDefaultInstanceForType() {
                return ProtoWebTalk.WebTalks.getDefaultInstance();
            }

            public ProtoWebTalk.WebTalks build() {
                ProtoWebTalk.WebTalks result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ProtoWebTalk.WebTalks buildPartial() {
                ProtoWebTalk.WebTalks result = new ProtoWebTalk.WebTalks(this);
                int from_bitField0_ = this.bitField0_;
                if (this.webTalkBuilder_ == null) {
                    if ((from_bitField0_ & 1) == 1) {
                        this.webTalk_ = Collections.unmodifiableList(this.webTalk_);
                        this.bitField0_ &= -2;
                    }

                    result.webTalk_ = this.webTalk_;
                } else {
                    result.webTalk_ = this.webTalkBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public ProtoWebTalk.WebTalks.Builder clone() {
                return super.clone();
            }

            public ProtoWebTalk.WebTalks.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public ProtoWebTalk.WebTalks.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public ProtoWebTalk.WebTalks.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public ProtoWebTalk.WebTalks.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public ProtoWebTalk.WebTalks.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public ProtoWebTalk.WebTalks.Builder mergeFrom(Message other) {
                if (other instanceof ProtoWebTalk.WebTalks) {
                    return this.mergeFrom((ProtoWebTalk.WebTalks)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtoWebTalk.WebTalks.Builder mergeFrom(ProtoWebTalk.WebTalks другой) {
                if (другой == ProtoWebTalk.WebTalks.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.webTalkBuilder_ == null) {
                        if (!другой.webTalk_.isEmpty()) {
                            if (this.webTalk_.isEmpty()) {
                                this.webTalk_ = другой.webTalk_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureWebTalkIsMutable();
                                this.webTalk_.addAll(другой.webTalk_);
                            }

                            this.onChanged();
                        }
                    } else if (!другой.webTalk_.isEmpty()) {
                        if (this.webTalkBuilder_.isEmpty()) {
                            this.webTalkBuilder_.dispose();
                            this.webTalkBuilder_ = null;
                            this.webTalk_ = другой.webTalk_;
                            this.bitField0_ &= -2;
                            this.webTalkBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getWebTalkFieldBuilder() : null;
                        } else {
                            this.webTalkBuilder_.addAllMessages(другой.webTalk_);
                        }
                    }

                    this.mergeUnknownFields(другой.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ProtoWebTalk.WebTalks.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ProtoWebTalk.WebTalks parsedMessage = null;

                try {
                    parsedMessage = (ProtoWebTalk.WebTalks)ProtoWebTalk.WebTalks.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProtoWebTalk.WebTalks)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void ensureWebTalkIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.webTalk_ = new ArrayList(this.webTalk_);
                    this.bitField0_ |= 1;
                }

            }

            public List<ProtoWebTalk.WebTalk> getWebTalkList() {
                return this.webTalkBuilder_ == null ? Collections.unmodifiableList(this.webTalk_) : this.webTalkBuilder_.getMessageList();
            }

            public int getWebTalkCount() {
                return this.webTalkBuilder_ == null ? this.webTalk_.size() : this.webTalkBuilder_.getCount();
            }

            public ProtoWebTalk.WebTalk getWebTalk(int index) {
                return this.webTalkBuilder_ == null ? (ProtoWebTalk.WebTalk)this.webTalk_.get(index) : (ProtoWebTalk.WebTalk)this.webTalkBuilder_.getMessage(index);
            }

            public ProtoWebTalk.WebTalks.Builder setWebTalk(int index, ProtoWebTalk.WebTalk value) {
                if (this.webTalkBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureWebTalkIsMutable();
                    this.webTalk_.set(index, value);
                    this.onChanged();
                } else {
                    this.webTalkBuilder_.setMessage(index, value);
                }

                return this;
            }

            public ProtoWebTalk.WebTalks.Builder setWebTalk(int index, ProtoWebTalk.WebTalk.Builder builderForValue) {
                if (this.webTalkBuilder_ == null) {
                    this.ensureWebTalkIsMutable();
                    this.webTalk_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.webTalkBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public ProtoWebTalk.WebTalks.Builder addWebTalk(ProtoWebTalk.WebTalk value) {
                if (this.webTalkBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureWebTalkIsMutable();
                    this.webTalk_.add(value);
                    this.onChanged();
                } else {
                    this.webTalkBuilder_.addMessage(value);
                }

                return this;
            }

            public ProtoWebTalk.WebTalks.Builder addWebTalk(int index, ProtoWebTalk.WebTalk value) {
                if (this.webTalkBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureWebTalkIsMutable();
                    this.webTalk_.add(index, value);
                    this.onChanged();
                } else {
                    this.webTalkBuilder_.addMessage(index, value);
                }

                return this;
            }

            public ProtoWebTalk.WebTalks.Builder addWebTalk(ProtoWebTalk.WebTalk.Builder builderForValue) {
                if (this.webTalkBuilder_ == null) {
                    this.ensureWebTalkIsMutable();
                    this.webTalk_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.webTalkBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public ProtoWebTalk.WebTalks.Builder addWebTalk(int index, ProtoWebTalk.WebTalk.Builder builderForValue) {
                if (this.webTalkBuilder_ == null) {
                    this.ensureWebTalkIsMutable();
                    this.webTalk_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.webTalkBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public ProtoWebTalk.WebTalks.Builder addAllWebTalk(Iterable<? extends ProtoWebTalk.WebTalk> values) {
                if (this.webTalkBuilder_ == null) {
                    this.ensureWebTalkIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.webTalk_);
                    this.onChanged();
                } else {
                    this.webTalkBuilder_.addAllMessages(values);
                }

                return this;
            }

            public ProtoWebTalk.WebTalks.Builder clearWebTalk() {
                if (this.webTalkBuilder_ == null) {
                    this.webTalk_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.webTalkBuilder_.clear();
                }

                return this;
            }

            public ProtoWebTalk.WebTalks.Builder removeWebTalk(int index) {
                if (this.webTalkBuilder_ == null) {
                    this.ensureWebTalkIsMutable();
                    this.webTalk_.remove(index);
                    this.onChanged();
                } else {
                    this.webTalkBuilder_.remove(index);
                }

                return this;
            }

            public ProtoWebTalk.WebTalk.Builder getWebTalkBuilder(int index) {
                return (ProtoWebTalk.WebTalk.Builder)this.getWebTalkFieldBuilder().getBuilder(index);
            }

            public ProtoWebTalk.WebTalkOrBuilder getWebTalkOrBuilder(int index) {
                return this.webTalkBuilder_ == null ? (ProtoWebTalk.WebTalkOrBuilder)this.webTalk_.get(index) : (ProtoWebTalk.WebTalkOrBuilder)this.webTalkBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends ProtoWebTalk.WebTalkOrBuilder> getWebTalkOrBuilderList() {
                return this.webTalkBuilder_ != null ? this.webTalkBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.webTalk_);
            }

            public ProtoWebTalk.WebTalk.Builder addWebTalkBuilder() {
                return (ProtoWebTalk.WebTalk.Builder)this.getWebTalkFieldBuilder().addBuilder(ProtoWebTalk.WebTalk.getDefaultInstance());
            }

            public ProtoWebTalk.WebTalk.Builder addWebTalkBuilder(int index) {
                return (ProtoWebTalk.WebTalk.Builder)this.getWebTalkFieldBuilder().addBuilder(index, ProtoWebTalk.WebTalk.getDefaultInstance());
            }

            public List<ProtoWebTalk.WebTalk.Builder> getWebTalkBuilderList() {
                return this.getWebTalkFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<ProtoWebTalk.WebTalk, ProtoWebTalk.WebTalk.Builder, ProtoWebTalk.WebTalkOrBuilder> getWebTalkFieldBuilder() {
                if (this.webTalkBuilder_ == null) {
                    this.webTalkBuilder_ = new RepeatedFieldBuilderV3(this.webTalk_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                    this.webTalk_ = null;
                }

                return this.webTalkBuilder_;
            }

            public final ProtoWebTalk.WebTalks.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (ProtoWebTalk.WebTalks.Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            public final ProtoWebTalk.WebTalks.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (ProtoWebTalk.WebTalks.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface WebTalkOrBuilder extends MessageOrBuilder {
        int getId();

        String getPlayerId();

        ByteString getPlayerIdBytes();

        int getWaiterId();

        String getWaiterName();

        ByteString getWaiterNameBytes();

        int getStatus();

        long getCreateTime();

        int getGameId();

        String getGameName();

        ByteString getGameNameBytes();

        int getChannelId();

        String getChannelName();

        ByteString getChannelNameBytes();

        int getPlatform();

        int getQuestionCategoryId();

        String getClientVersion();

        ByteString getClientVersionBytes();

        String getClientDevice();

        ByteString getClientDeviceBytes();

        String getLanguageCode();

        ByteString getLanguageCodeBytes();

        String getLanguageName();

        ByteString getLanguageNameBytes();

        String getAccountId();

        ByteString getAccountIdBytes();

        String getMachineId();

        ByteString getMachineIdBytes();

        String getIp();

        ByteString getIpBytes();

        String getIpArea();

        ByteString getIpAreaBytes();

        String getRoleId();

        ByteString getRoleIdBytes();

        String getRoleName();

        ByteString getRoleNameBytes();

        String getGameServerId();

        ByteString getGameServerIdBytes();

        String getGameServerName();

        ByteString getGameServerNameBytes();

        int getVipLevel();

        boolean hasMsgList();

        ProtoWebTalkMsg.WebTalkMsgs getMsgList();

        ProtoWebTalkMsg.WebTalkMsgsOrBuilder getMsgListOrBuilder();

        boolean hasBodyTalkIds();

        ProtoCollect.Ids getBodyTalkIds();

        ProtoCollect.IdsOrBuilder getBodyTalkIdsOrBuilder();
    }

    public static final class WebTalk extends GeneratedMessageV3 implements ProtoWebTalk.WebTalkOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int ID_FIELD_NUMBER = 1;
        private int id_;
        public static final int PLAYERID_FIELD_NUMBER = 2;
        private volatile Object playerId_;
        public static final int WAITERID_FIELD_NUMBER = 3;
        private int waiterId_;
        public static final int WAITERNAME_FIELD_NUMBER = 4;
        private volatile Object waiterName_;
        public static final int STATUS_FIELD_NUMBER = 5;
        private int status_;
        public static final int CREATETIME_FIELD_NUMBER = 6;
        private long createTime_;
        public static final int GAMEID_FIELD_NUMBER = 7;
        private int gameId_;
        public static final int GAMENAME_FIELD_NUMBER = 8;
        private volatile Object gameName_;
        public static final int CHANNELID_FIELD_NUMBER = 9;
        private int channelId_;
        public static final int CHANNELNAME_FIELD_NUMBER = 10;
        private volatile Object channelName_;
        public static final int PLATFORM_FIELD_NUMBER = 11;
        private int platform_;
        public static final int QUESTIONCATEGORYID_FIELD_NUMBER = 12;
        private int questionCategoryId_;
        public static final int CLIENTVERSION_FIELD_NUMBER = 13;
        private volatile Object clientVersion_;
        public static final int CLIENTDEVICE_FIELD_NUMBER = 14;
        private volatile Object clientDevice_;
        public static final int LANGUAGECODE_FIELD_NUMBER = 15;
        private volatile Object languageCode_;
        public static final int LANGUAGENAME_FIELD_NUMBER = 16;
        private volatile Object languageName_;
        public static final int ACCOUNTID_FIELD_NUMBER = 17;
        private volatile Object accountId_;
        public static final int MACHINEID_FIELD_NUMBER = 18;
        private volatile Object machineId_;
        public static final int IP_FIELD_NUMBER = 19;
        private volatile Object ip_;
        public static final int IPAREA_FIELD_NUMBER = 20;
        private volatile Object ipArea_;
        public static final int ROLEID_FIELD_NUMBER = 21;
        private volatile Object roleId_;
        public static final int ROLENAME_FIELD_NUMBER = 22;
        private volatile Object roleName_;
        public static final int GAMESERVERID_FIELD_NUMBER = 23;
        private volatile Object gameServerId_;
        public static final int GAMESERVERNAME_FIELD_NUMBER = 24;
        private volatile Object gameServerName_;
        public static final int VIPLEVEL_FIELD_NUMBER = 25;
        private int vipLevel_;
        public static final int MSGLIST_FIELD_NUMBER = 26;
        private ProtoWebTalkMsg.WebTalkMsgs msgList_;
        public static final int BODY_TALKIDS_FIELD_NUMBER = 27;
        private ProtoCollect.Ids bodyTalkIds_;
        private byte memoizedIsInitialized;
        private static final ProtoWebTalk.WebTalk DEFAULT_INSTANCE = new ProtoWebTalk.WebTalk();
        private static final Parser<ProtoWebTalk.WebTalk> PARSER = new AbstractParser<ProtoWebTalk.WebTalk>() {
            public ProtoWebTalk.WebTalk parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProtoWebTalk.WebTalk(input, extensionRegistry);
            }
        };

        private WebTalk(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private WebTalk() {
            this.memoizedIsInitialized = -1;
            this.playerId_ = "";
            this.waiterName_ = "";
            this.gameName_ = "";
            this.channelName_ = "";
            this.clientVersion_ = "";
            this.clientDevice_ = "";
            this.languageCode_ = "";
            this.languageName_ = "";
            this.accountId_ = "";
            this.machineId_ = "";
            this.ip_ = "";
            this.ipArea_ = "";
            this.roleId_ = "";
            this.roleName_ = "";
            this.gameServerId_ = "";
            this.gameServerName_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private WebTalk(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.id_ = input.readInt32();
                                break;
                            case 18:
                                this.playerId_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.waiterId_ = input.readInt32();
                                break;
                            case 34:
                                this.waiterName_ = input.readStringRequireUtf8();
                                break;
                            case 40:
                                this.status_ = input.readInt32();
                                break;
                            case 48:
                                this.createTime_ = input.readInt64();
                                break;
                            case 56:
                                this.gameId_ = input.readInt32();
                                break;
                            case 66:
                                this.gameName_ = input.readStringRequireUtf8();
                                break;
                            case 72:
                                this.channelId_ = input.readInt32();
                                break;
                            case 82:
                                this.channelName_ = input.readStringRequireUtf8();
                                break;
                            case 88:
                                this.platform_ = input.readInt32();
                                break;
                            case 96:
                                this.questionCategoryId_ = input.readInt32();
                                break;
                            case 106:
                                this.clientVersion_ = input.readStringRequireUtf8();
                                break;
                            case 114:
                                this.clientDevice_ = input.readStringRequireUtf8();
                                break;
                            case 122:
                                this.languageCode_ = input.readStringRequireUtf8();
                                break;
                            case 130:
                                this.languageName_ = input.readStringRequireUtf8();
                                break;
                            case 138:
                                this.accountId_ = input.readStringRequireUtf8();
                                break;
                            case 146:
                                this.machineId_ = input.readStringRequireUtf8();
                                break;
                            case 154:
                                this.ip_ = input.readStringRequireUtf8();
                                break;
                            case 162:
                                this.ipArea_ = input.readStringRequireUtf8();
                                break;
                            case 170:
                                this.roleId_ = input.readStringRequireUtf8();
                                break;
                            case 178:
                                this.roleName_ = input.readStringRequireUtf8();
                                break;
                            case 186:
                                this.gameServerId_ = input.readStringRequireUtf8();
                                break;
                            case 194:
                                this.gameServerName_ = input.readStringRequireUtf8();
                                break;
                            case 200:
                                this.vipLevel_ = input.readInt32();
                                break;
                            case 210: {
                                ProtoWebTalkMsg.WebTalkMsgs.Builder subBuilder = null;
                                if (this.msgList_ != null) {
                                    subBuilder = this.msgList_.toBuilder();
                                }

                                this.msgList_ = (ProtoWebTalkMsg.WebTalkMsgs)input.readMessage(ProtoWebTalkMsg.WebTalkMsgs.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.msgList_);
                                    this.msgList_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 218: {
                                ProtoCollect.Ids.Builder subBuilder = null;
                                if (this.bodyTalkIds_ != null) {
                                    subBuilder = this.bodyTalkIds_.toBuilder();
                                }

                                this.bodyTalkIds_ = (ProtoCollect.Ids)input.readMessage(ProtoCollect.Ids.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.bodyTalkIds_);
                                    this.bodyTalkIds_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            default:
                                if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoWebTalk.internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalk_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoWebTalk.internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalk_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoWebTalk.WebTalk.class, ProtoWebTalk.WebTalk.Builder.class);
        }

        public int getId() {
            return this.id_;
        }

        public String getPlayerId() {
            Object ref = this.playerId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.playerId_ = s;
                return s;
            }
        }

        public ByteString getPlayerIdBytes() {
            Object ref = this.playerId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.playerId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getWaiterId() {
            return this.waiterId_;
        }

        public String getWaiterName() {
            Object ref = this.waiterName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.waiterName_ = s;
                return s;
            }
        }

        public ByteString getWaiterNameBytes() {
            Object ref = this.waiterName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.waiterName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getStatus() {
            return this.status_;
        }

        public long getCreateTime() {
            return this.createTime_;
        }

        public int getGameId() {
            return this.gameId_;
        }

        public String getGameName() {
            Object ref = this.gameName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.gameName_ = s;
                return s;
            }
        }

        public ByteString getGameNameBytes() {
            Object ref = this.gameName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.gameName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getChannelId() {
            return this.channelId_;
        }

        public String getChannelName() {
            Object ref = this.channelName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.channelName_ = s;
                return s;
            }
        }

        public ByteString getChannelNameBytes() {
            Object ref = this.channelName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.channelName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getPlatform() {
            return this.platform_;
        }

        public int getQuestionCategoryId() {
            return this.questionCategoryId_;
        }

        public String getClientVersion() {
            Object ref = this.clientVersion_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.clientVersion_ = s;
                return s;
            }
        }

        public ByteString getClientVersionBytes() {
            Object ref = this.clientVersion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.clientVersion_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getClientDevice() {
            Object ref = this.clientDevice_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.clientDevice_ = s;
                return s;
            }
        }

        public ByteString getClientDeviceBytes() {
            Object ref = this.clientDevice_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.clientDevice_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getLanguageCode() {
            Object ref = this.languageCode_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.languageCode_ = s;
                return s;
            }
        }

        public ByteString getLanguageCodeBytes() {
            Object ref = this.languageCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.languageCode_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getLanguageName() {
            Object ref = this.languageName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.languageName_ = s;
                return s;
            }
        }

        public ByteString getLanguageNameBytes() {
            Object ref = this.languageName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.languageName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getAccountId() {
            Object ref = this.accountId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.accountId_ = s;
                return s;
            }
        }

        public ByteString getAccountIdBytes() {
            Object ref = this.accountId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.accountId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getMachineId() {
            Object ref = this.machineId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.machineId_ = s;
                return s;
            }
        }

        public ByteString getMachineIdBytes() {
            Object ref = this.machineId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.machineId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getIp() {
            Object ref = this.ip_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.ip_ = s;
                return s;
            }
        }

        public ByteString getIpBytes() {
            Object ref = this.ip_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ip_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getIpArea() {
            Object ref = this.ipArea_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.ipArea_ = s;
                return s;
            }
        }

        public ByteString getIpAreaBytes() {
            Object ref = this.ipArea_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ipArea_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getRoleId() {
            Object ref = this.roleId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.roleId_ = s;
                return s;
            }
        }

        public ByteString getRoleIdBytes() {
            Object ref = this.roleId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.roleId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getRoleName() {
            Object ref = this.roleName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.roleName_ = s;
                return s;
            }
        }

        public ByteString getRoleNameBytes() {
            Object ref = this.roleName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.roleName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getGameServerId() {
            Object ref = this.gameServerId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.gameServerId_ = s;
                return s;
            }
        }

        public ByteString getGameServerIdBytes() {
            Object ref = this.gameServerId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.gameServerId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getGameServerName() {
            Object ref = this.gameServerName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.gameServerName_ = s;
                return s;
            }
        }

        public ByteString getGameServerNameBytes() {
            Object ref = this.gameServerName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.gameServerName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getVipLevel() {
            return this.vipLevel_;
        }

        public boolean hasMsgList() {
            return this.msgList_ != null;
        }

        public ProtoWebTalkMsg.WebTalkMsgs getMsgList() {
            return this.msgList_ == null ? ProtoWebTalkMsg.WebTalkMsgs.getDefaultInstance() : this.msgList_;
        }

        public ProtoWebTalkMsg.WebTalkMsgsOrBuilder getMsgListOrBuilder() {
            return this.getMsgList();
        }

        public boolean hasBodyTalkIds() {
            return this.bodyTalkIds_ != null;
        }

        public ProtoCollect.Ids getBodyTalkIds() {
            return this.bodyTalkIds_ == null ? ProtoCollect.Ids.getDefaultInstance() : this.bodyTalkIds_;
        }

        public ProtoCollect.IdsOrBuilder getBodyTalkIdsOrBuilder() {
            return this.getBodyTalkIds();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.id_ != 0) {
                output.writeInt32(1, this.id_);
            }

            if (!this.getPlayerIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.playerId_);
            }

            if (this.waiterId_ != 0) {
                output.writeInt32(3, this.waiterId_);
            }

            if (!this.getWaiterNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.waiterName_);
            }

            if (this.status_ != 0) {
                output.writeInt32(5, this.status_);
            }

            if (this.createTime_ != 0L) {
                output.writeInt64(6, this.createTime_);
            }

            if (this.gameId_ != 0) {
                output.writeInt32(7, this.gameId_);
            }

            if (!this.getGameNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, this.gameName_);
            }

            if (this.channelId_ != 0) {
                output.writeInt32(9, this.channelId_);
            }

            if (!this.getChannelNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, this.channelName_);
            }

            if (this.platform_ != 0) {
                output.writeInt32(11, this.platform_);
            }

            if (this.questionCategoryId_ != 0) {
                output.writeInt32(12, this.questionCategoryId_);
            }

            if (!this.getClientVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, this.clientVersion_);
            }

            if (!this.getClientDeviceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, this.clientDevice_);
            }

            if (!this.getLanguageCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 15, this.languageCode_);
            }

            if (!this.getLanguageNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 16, this.languageName_);
            }

            if (!this.getAccountIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 17, this.accountId_);
            }

            if (!this.getMachineIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 18, this.machineId_);
            }

            if (!this.getIpBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 19, this.ip_);
            }

            if (!this.getIpAreaBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 20, this.ipArea_);
            }

            if (!this.getRoleIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 21, this.roleId_);
            }

            if (!this.getRoleNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 22, this.roleName_);
            }

            if (!this.getGameServerIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 23, this.gameServerId_);
            }

            if (!this.getGameServerNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 24, this.gameServerName_);
            }

            if (this.vipLevel_ != 0) {
                output.writeInt32(25, this.vipLevel_);
            }

            if (this.msgList_ != null) {
                output.writeMessage(26, this.getMsgList());
            }

            if (this.bodyTalkIds_ != null) {
                output.writeMessage(27, this.getBodyTalkIds());
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.id_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.id_);
                }

                if (!this.getPlayerIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.playerId_);
                }

                if (this.waiterId_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.waiterId_);
                }

                if (!this.getWaiterNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.waiterName_);
                }

                if (this.status_ != 0) {
                    size += CodedOutputStream.computeInt32Size(5, this.status_);
                }

                if (this.createTime_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(6, this.createTime_);
                }

                if (this.gameId_ != 0) {
                    size += CodedOutputStream.computeInt32Size(7, this.gameId_);
                }

                if (!this.getGameNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(8, this.gameName_);
                }

                if (this.channelId_ != 0) {
                    size += CodedOutputStream.computeInt32Size(9, this.channelId_);
                }

                if (!this.getChannelNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(10, this.channelName_);
                }

                if (this.platform_ != 0) {
                    size += CodedOutputStream.computeInt32Size(11, this.platform_);
                }

                if (this.questionCategoryId_ != 0) {
                    size += CodedOutputStream.computeInt32Size(12, this.questionCategoryId_);
                }

                if (!this.getClientVersionBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(13, this.clientVersion_);
                }

                if (!this.getClientDeviceBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(14, this.clientDevice_);
                }

                if (!this.getLanguageCodeBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(15, this.languageCode_);
                }

                if (!this.getLanguageNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(16, this.languageName_);
                }

                if (!this.getAccountIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(17, this.accountId_);
                }

                if (!this.getMachineIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(18, this.machineId_);
                }

                if (!this.getIpBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(19, this.ip_);
                }

                if (!this.getIpAreaBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(20, this.ipArea_);
                }

                if (!this.getRoleIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(21, this.roleId_);
                }

                if (!this.getRoleNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(22, this.roleName_);
                }

                if (!this.getGameServerIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(23, this.gameServerId_);
                }

                if (!this.getGameServerNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(24, this.gameServerName_);
                }

                if (this.vipLevel_ != 0) {
                    size += CodedOutputStream.computeInt32Size(25, this.vipLevel_);
                }

                if (this.msgList_ != null) {
                    size += CodedOutputStream.computeMessageSize(26, this.getMsgList());
                }

                if (this.bodyTalkIds_ != null) {
                    size += CodedOutputStream.computeMessageSize(27, this.getBodyTalkIds());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ProtoWebTalk.WebTalk)) {
                return super.equals(obj);
            } else {
                ProtoWebTalk.WebTalk другой = (ProtoWebTalk.WebTalk)obj;
                if (this.getId() != другой.getId()) {
                    return false;
                } else if (!this.getPlayerId().equals(другой.getPlayerId())) {
                    return false;
                } else if (this.getWaiterId() != другой.getWaiterId()) {
                    return false;
                } else if (!this.getWaiterName().equals(другой.getWaiterName())) {
                    return false;
                } else if (this.getStatus() != другой.getStatus()) {
                    return false;
                } else if (this.getCreateTime() != другой.getCreateTime()) {
                    return false;
                } else if (this.getGameId() != другой.getGameId()) {
                    return false;
                } else if (!this.getGameName().equals(другой.getGameName())) {
                    return false;
                } else if (this.getChannelId() != другой.getChannelId()) {
                    return false;
                } else if (!this.getChannelName().equals(другой.getChannelName())) {
                    return false;
                } else if (this.getPlatform() != другой.getPlatform()) {
                    return false;
                } else if (this.getQuestionCategoryId() != другой.getQuestionCategoryId()) {
                    return false;
                } else if (!this.getClientVersion().equals(другой.getClientVersion())) {
                    return false;
                } else if (!this.getClientDevice().equals(другой.getClientDevice())) {
                    return false;
                } else if (!this.getLanguageCode().equals(другой.getLanguageCode())) {
                    return false;
                } else if (!this.getLanguageName().equals(другой.getLanguageName())) {
                    return false;
                } else if (!this.getAccountId().equals(другой.getAccountId())) {
                    return false;
                } else if (!this.getMachineId().equals(другой.getMachineId())) {
                    return false;
                } else if (!this.getIp().equals(другой.getIp())) {
                    return false;
                } else if (!this.getIpArea().equals(другой.getIpArea())) {
                    return false;
                } else if (!this.getRoleId().equals(другой.getRoleId())) {
                    return false;
                } else if (!this.getRoleName().equals(другой.getRoleName())) {
                    return false;
                } else if (!this.getGameServerId().equals(другой.getGameServerId())) {
                    return false;
                } else if (!this.getGameServerName().equals(другой.getGameServerName())) {
                    return false;
                } else if (this.getVipLevel() != другой.getVipLevel()) {
                    return false;
                } else if (this.hasMsgList() != другой.hasMsgList()) {
                    return false;
                } else {
                    if (this.hasMsgList() && !this.getMsgList().equals(другой.getMsgList())) {
                        return false;
                    } else if (this.hasBodyTalkIds() != другой.hasBodyTalkIds()) {
                        return false;
                    } else {
                        if (this.hasBodyTalkIds() && !this.getBodyTalkIds().equals(другой.getBodyTalkIds())) {
                            return false;
                        } else {
                            return !this.unknownFields.equals(другой.unknownFields) ? false : true;
                        }
                    }
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getId();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getPlayerId().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getWaiterId();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getWaiterName().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getStatus();
                hash = 37 * hash + 6;
                hash = 53 * hash + Internal.hashLong(this.getCreateTime());
                hash = 37 * hash + 7;
                hash = 53 * hash + this.getGameId();
                hash = 37 * hash + 8;
                hash = 53 * hash + this.getGameName().hashCode();
                hash = 37 * hash + 9;
                hash = 53 * hash + this.getChannelId();
                hash = 37 * hash + 10;
                hash = 53 * hash + this.getChannelName().hashCode();
                hash = 37 * hash + 11;
                hash = 53 * hash + this.getPlatform();
                hash = 37 * hash + 12;
                hash = 53 * hash + this.getQuestionCategoryId();
                hash = 37 * hash + 13;
                hash = 53 * hash + this.getClientVersion().hashCode();
                hash = 37 * hash + 14;
                hash = 53 * hash + this.getClientDevice().hashCode();
                hash = 37 * hash + 15;
                hash = 53 * hash + this.getLanguageCode().hashCode();
                hash = 37 * hash + 16;
                hash = 53 * hash + this.getLanguageName().hashCode();
                hash = 37 * hash + 17;
                hash = 53 * hash + this.getAccountId().hashCode();
                hash = 37 * hash + 18;
                hash = 53 * hash + this.getMachineId().hashCode();
                hash = 37 * hash + 19;
                hash = 53 * hash + this.getIp().hashCode();
                hash = 37 * hash + 20;
                hash = 53 * hash + this.getIpArea().hashCode();
                hash = 37 * hash + 21;
                hash = 53 * hash + this.getRoleId().hashCode();
                hash = 37 * hash + 22;
                hash = 53 * hash + this.getRoleName().hashCode();
                hash = 37 * hash + 23;
                hash = 53 * hash + this.getGameServerId().hashCode();
                hash = 37 * hash + 24;
                hash = 53 * hash + this.getGameServerName().hashCode();
                hash = 37 * hash + 25;
                hash = 53 * hash + this.getVipLevel();
                if (this.hasMsgList()) {
                    hash = 37 * hash + 26;
                    hash = 53 * hash + this.getMsgList().hashCode();
                }

                if (this.hasBodyTalkIds()) {
                    hash = 37 * hash + 27;
                    hash = 53 * hash + this.getBodyTalkIds().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ProtoWebTalk.WebTalk parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalk)PARSER.parseFrom(data);
        }

        public static ProtoWebTalk.WebTalk parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalk)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoWebTalk.WebTalk parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalk)PARSER.parseFrom(data);
        }

        public static ProtoWebTalk.WebTalk parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalk)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoWebTalk.WebTalk parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalk)PARSER.parseFrom(data);
        }

        public static ProtoWebTalk.WebTalk parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoWebTalk.WebTalk)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoWebTalk.WebTalk parseFrom(InputStream input) throws IOException {
            return (ProtoWebTalk.WebTalk)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ProtoWebTalk.WebTalk parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ProtoWebTalk.WebTalk)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProtoWebTalk.WebTalk parseDelimitedFrom(InputStream input) throws IOException {
            return (ProtoWebTalk.WebTalk)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ProtoWebTalk.WebTalk parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ProtoWebTalk.WebTalk)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProtoWebTalk.WebTalk parseFrom(CodedInputStream input) throws IOException {
            return (ProtoWebTalk.WebTalk)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ProtoWebTalk.WebTalk parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ProtoWebTalk.WebTalk)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public ProtoWebTalk.WebTalk.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ProtoWebTalk.WebTalk.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ProtoWebTalk.WebTalk.Builder newBuilder(ProtoWebTalk.WebTalk prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public ProtoWebTalk.WebTalk.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ProtoWebTalk.WebTalk.Builder() : (new ProtoWebTalk.WebTalk.Builder()).mergeFrom(this);
        }

        public ProtoWebTalk.WebTalk.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            ProtoWebTalk.WebTalk.Builder builder = new ProtoWebTalk.WebTalk.Builder(parent);
            return builder;
        }

        public static ProtoWebTalk.WebTalk getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ProtoWebTalk.WebTalk> parser() {
            return PARSER;
        }

        public Parser<ProtoWebTalk.WebTalk> getParserForType() {
            return PARSER;
        }

        public ProtoWebTalk.WebTalk getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<ProtoWebTalk.WebTalk.Builder> implements ProtoWebTalk.WebTalkOrBuilder {
            private int id_;
            private Object playerId_;
            private int waiterId_;
            private Object waiterName_;
            private int status_;
            private long createTime_;
            private int gameId_;
            private Object gameName_;
            private int channelId_;
            private Object channelName_;
            private int platform_;
            private int questionCategoryId_;
            private Object clientVersion_;
            private Object clientDevice_;
            private Object languageCode_;
            private Object languageName_;
            private Object accountId_;
            private Object machineId_;
            private Object ip_;
            private Object ipArea_;
            private Object roleId_;
            private Object roleName_;
            private Object gameServerId_;
            private Object gameServerName_;
            private int vipLevel_;
            private ProtoWebTalkMsg.WebTalkMsgs msgList_;
            private SingleFieldBuilderV3<ProtoWebTalkMsg.WebTalkMsgs, ProtoWebTalkMsg.WebTalkMsgs.Builder, ProtoWebTalkMsg.WebTalkMsgsOrBuilder> msgListBuilder_;
            private ProtoCollect.Ids bodyTalkIds_;
            private SingleFieldBuilderV3<ProtoCollect.Ids, ProtoCollect.Ids.Builder, ProtoCollect.IdsOrBuilder> bodyTalkIdsBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoWebTalk.internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalk_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoWebTalk.internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalk_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoWebTalk.WebTalk.class, ProtoWebTalk.WebTalk.Builder.class);
            }

            private Builder() {
                this.playerId_ = "";
                this.waiterName_ = "";
                this.gameName_ = "";
                this.channelName_ = "";
                this.clientVersion_ = "";
                this.clientDevice_ = "";
                this.languageCode_ = "";
                this.languageName_ = "";
                this.accountId_ = "";
                this.machineId_ = "";
                this.ip_ = "";
                this.ipArea_ = "";
                this.roleId_ = "";
                this.roleName_ = "";
                this.gameServerId_ = "";
                this.gameServerName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.playerId_ = "";
                this.waiterName_ = "";
                this.gameName_ = "";
                this.channelName_ = "";
                this.clientVersion_ = "";
                this.clientDevice_ = "";
                this.languageCode_ = "";
                this.languageName_ = "";
                this.accountId_ = "";
                this.machineId_ = "";
                this.ip_ = "";
                this.ipArea_ = "";
                this.roleId_ = "";
                this.roleName_ = "";
                this.gameServerId_ = "";
                this.gameServerName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public ProtoWebTalk.WebTalk.Builder clear() {
                super.clear();
                this.id_ = 0;
                this.playerId_ = "";
                this.waiterId_ = 0;
                this.waiterName_ = "";
                this.status_ = 0;
                this.createTime_ = 0L;
                this.gameId_ = 0;
                this.gameName_ = "";
                this.channelId_ = 0;
                this.channelName_ = "";
                this.platform_ = 0;
                this.questionCategoryId_ = 0;
                this.clientVersion_ = "";
                this.clientDevice_ = "";
                this.languageCode_ = "";
                this.languageName_ = "";
                this.accountId_ = "";
                this.machineId_ = "";
                this.ip_ = "";
                this.ipArea_ = "";
                this.roleId_ = "";
                this.roleName_ = "";
                this.gameServerId_ = "";
                this.gameServerName_ = "";
                this.vipLevel_ = 0;
                if (this.msgListBuilder_ == null) {
                    this.msgList_ = null;
                } else {
                    this.msgList_ = null;
                    this.msgListBuilder_ = null;
                }

                if (this.bodyTalkIdsBuilder_ == null) {
                    this.bodyTalkIds_ = null;
                } else {
                    this.bodyTalkIds_ = null;
                    this.bodyTalkIdsBuilder_ = null;
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoWebTalk.internal_static_io_fennemex_oversea_customersdk_proto_v1_WebTalk_descriptor;
            }

            public ProtoWebTalk.WebTalk getDefaultInstanceForType() {
                return ProtoWebTalk.WebTalk.getDefaultInstance();
            }

            public ProtoWebTalk.WebTalk build() {
                ProtoWebTalk.WebTalk result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ProtoWebTalk.WebTalk buildPartial() {
                ProtoWebTalk.WebTalk result = new ProtoWebTalk.WebTalk(this);
                result.id_ = this.id_;
                result.playerId_ = this.playerId_;
                result.waiterId_ = this.waiterId_;
                result.waiterName_ = this.waiterName_;
                result.status_ = this.status_;
                result.createTime_ = this.createTime_;
                result.gameId_ = this.gameId_;
                result.gameName_ = this.gameName_;
                result.channelId_ = this.channelId_;
                result.channelName_ = this.channelName_;
                result.platform_ = this.platform_;
                result.questionCategoryId_ = this.questionCategoryId_;
                result.clientVersion_ = this.clientVersion_;
                result.clientDevice_ = this.clientDevice_;
                result.languageCode_ = this.languageCode_;
                result.languageName_ = this.languageName_;
                result.accountId_ = this.accountId_;
                result.machineId_ = this.machineId_;
                result.ip_ = this.ip_;
                result.ipArea_ = this.ipArea_;
                result.roleId_ = this.roleId_;
                result.roleName_ = this.roleName_;
                result.gameServerId_ = this.gameServerId_;
                result.gameServerName_ = this.gameServerName_;
                result.vipLevel_ = this.vipLevel_;
                if (this.msgListBuilder_ == null) {
                    result.msgList_ = this.msgList_;
                } else {
                    result.msgList_ = (ProtoWebTalkMsg.WebTalkMsgs)this.msgListBuilder_.build();
                }

                if (this.bodyTalkIdsBuilder_ == null) {
                    result.bodyTalkIds_ = this.bodyTalkIds_;
                } else {
                    result.bodyTalkIds_ = (ProtoCollect.Ids)this.bodyTalkIdsBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public ProtoWebTalk.WebTalk.Builder clone() {
                return super.clone();
            }

            public ProtoWebTalk.WebTalk.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public ProtoWebTalk.WebTalk.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public ProtoWebTalk.WebTalk.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public ProtoWebTalk.WebTalk.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public ProtoWebTalk.WebTalk.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public ProtoWebTalk.WebTalk.Builder mergeFrom(Message other) {
                if (other instanceof ProtoWebTalk.WebTalk) {
                    return this.mergeFrom((ProtoWebTalk.WebTalk)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder mergeFrom(ProtoWebTalk.WebTalk другой) {
                if (другой == ProtoWebTalk.WebTalk.getDefaultInstance()) {
                    return this;
                } else {
                    if (другой.getId() != 0) {
                        this.setId(другой.getId());
                    }

                    if (!другой.getPlayerId().isEmpty()) {
                        this.playerId_ = другой.playerId_;
                        this.onChanged();
                    }

                    if (другой.getWaiterId() != 0) {
                        this.setWaiterId(другой.getWaiterId());
                    }

                    if (!другой.getWaiterName().isEmpty()) {
                        this.waiterName_ = другой.waiterName_;
                        this.onChanged();
                    }

                    if (другой.getStatus() != 0) {
                        this.setStatus(другой.getStatus());
                    }

                    if (другой.getCreateTime() != 0L) {
                        this.setCreateTime(другой.getCreateTime());
                    }

                    if (другой.getGameId() != 0) {
                        this.setGameId(другой.getGameId());
                    }

                    if (!другой.getGameName().isEmpty()) {
                        this.gameName_ = другой.gameName_;
                        this.onChanged();
                    }

                    if (другой.getChannelId() != 0) {
                        this.setChannelId(другой.getChannelId());
                    }

                    if (!другой.getChannelName().isEmpty()) {
                        this.channelName_ = другой.channelName_;
                        this.onChanged();
                    }

                    if (другой.getPlatform() != 0) {
                        this.setPlatform(другой.getPlatform());
                    }

                    if (другой.getQuestionCategoryId() != 0) {
                        this.setQuestionCategoryId(другой.getQuestionCategoryId());
                    }

                    if (!другой.getClientVersion().isEmpty()) {
                        this.clientVersion_ = другой.clientVersion_;
                        this.onChanged();
                    }

                    if (!другой.getClientDevice().isEmpty()) {
                        this.clientDevice_ = другой.clientDevice_;
                        this.onChanged();
                    }

                    if (!другой.getLanguageCode().isEmpty()) {
                        this.languageCode_ = другой.languageCode_;
                        this.onChanged();
                    }

                    if (!другой.getLanguageName().isEmpty()) {
                        this.languageName_ = другой.languageName_;
                        this.onChanged();
                    }

                    if (!другой.getAccountId().isEmpty()) {
                        this.accountId_ = другой.accountId_;
                        this.onChanged();
                    }

                    if (!другой.getMachineId().isEmpty()) {
                        this.machineId_ = другой.machineId_;
                        this.onChanged();
                    }

                    if (!другой.getIp().isEmpty()) {
                        this.ip_ = другой.ip_;
                        this.onChanged();
                    }

                    if (!другой.getIpArea().isEmpty()) {
                        this.ipArea_ = другой.ipArea_;
                        this.onChanged();
                    }

                    if (!другой.getRoleId().isEmpty()) {
                        this.roleId_ = другой.roleId_;
                        this.onChanged();
                    }

                    if (!другой.getRoleName().isEmpty()) {
                        this.roleName_ = другой.roleName_;
                        this.onChanged();
                    }

                    if (!другой.getGameServerId().isEmpty()) {
                        this.gameServerId_ = другой.gameServerId_;
                        this.onChanged();
                    }

                    if (!другой.getGameServerName().isEmpty()) {
                        this.gameServerName_ = другой.gameServerName_;
                        this.onChanged();
                    }

                    if (другой.getVipLevel() != 0) {
                        this.setVipLevel(другой.getVipLevel());
                    }

                    if (другой.hasMsgList()) {
                        this.mergeMsgList(другой.getMsgList());
                    }

                    if (другой.hasBodyTalkIds()) {
                        this.mergeBodyTalkIds(другой.getBodyTalkIds());
                    }

                    this.mergeUnknownFields(другой.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ProtoWebTalk.WebTalk.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ProtoWebTalk.WebTalk parsedMessage = null;

                try {
                    parsedMessage = (ProtoWebTalk.WebTalk)ProtoWebTalk.WebTalk.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProtoWebTalk.WebTalk)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getId() {
                return this.id_;
            }

            public ProtoWebTalk.WebTalk.Builder setId(int value) {
                this.id_ = value;
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder clearId() {
                this.id_ = 0;
                this.onChanged();
                return this;
            }

            public String getPlayerId() {
                Object ref = this.playerId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.playerId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getPlayerIdBytes() {
                Object ref = this.playerId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.playerId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setPlayerId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.playerId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearPlayerId() {
                this.playerId_ = ProtoWebTalk.WebTalk.getDefaultInstance().getPlayerId();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setPlayerIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.playerId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getWaiterId() {
                return this.waiterId_;
            }

            public ProtoWebTalk.WebTalk.Builder setWaiterId(int value) {
                this.waiterId_ = value;
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder clearWaiterId() {
                this.waiterId_ = 0;
                this.onChanged();
                return this;
            }

            public String getWaiterName() {
                Object ref = this.waiterName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.waiterName_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getWaiterNameBytes() {
                Object ref = this.waiterName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.waiterName_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setWaiterName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.waiterName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearWaiterName() {
                this.waiterName_ = ProtoWebTalk.WebTalk.getDefaultInstance().getWaiterName();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setWaiterNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.waiterName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getStatus() {
                return this.status_;
            }

            public ProtoWebTalk.WebTalk.Builder setStatus(int value) {
                this.status_ = value;
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder clearStatus() {
                this.status_ = 0;
                this.onChanged();
                return this;
            }

            public long getCreateTime() {
                return this.createTime_;
            }

            public ProtoWebTalk.WebTalk.Builder setCreateTime(long value) {
                this.createTime_ = value;
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder clearCreateTime() {
                this.createTime_ = 0L;
                this.onChanged();
                return this;
            }

            public int getGameId() {
                return this.gameId_;
            }

            public ProtoWebTalk.WebTalk.Builder setGameId(int value) {
                this.gameId_ = value;
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder clearGameId() {
                this.gameId_ = 0;
                this.onChanged();
                return this;
            }

            public String getGameName() {
                Object ref = this.gameName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.gameName_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getGameNameBytes() {
                Object ref = this.gameName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.gameName_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setGameName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.gameName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearGameName() {
                this.gameName_ = ProtoWebTalk.WebTalk.getDefaultInstance().getGameName();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setGameNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.gameName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getChannelId() {
                return this.channelId_;
            }

            public ProtoWebTalk.WebTalk.Builder setChannelId(int value) {
                this.channelId_ = value;
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder clearChannelId() {
                this.channelId_ = 0;
                this.onChanged();
                return this;
            }

            public String getChannelName() {
                Object ref = this.channelName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.channelName_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getChannelNameBytes() {
                Object ref = this.channelName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.channelName_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setChannelName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.channelName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearChannelName() {
                this.channelName_ = ProtoWebTalk.WebTalk.getDefaultInstance().getChannelName();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setChannelNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.channelName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getPlatform() {
                return this.platform_;
            }

            public ProtoWebTalk.WebTalk.Builder setPlatform(int value) {
                this.platform_ = value;
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder clearPlatform() {
                this.platform_ = 0;
                this.onChanged();
                return this;
            }

            public int getQuestionCategoryId() {
                return this.questionCategoryId_;
            }

            public ProtoWebTalk.WebTalk.Builder setQuestionCategoryId(int value) {
                this.questionCategoryId_ = value;
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder clearQuestionCategoryId() {
                this.questionCategoryId_ = 0;
                this.onChanged();
                return this;
            }

            public String getClientVersion() {
                Object ref = this.clientVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.clientVersion_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getClientVersionBytes() {
                Object ref = this.clientVersion_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.clientVersion_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setClientVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.clientVersion_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearClientVersion() {
                this.clientVersion_ = ProtoWebTalk.WebTalk.getDefaultInstance().getClientVersion();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setClientVersionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.clientVersion_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getClientDevice() {
                Object ref = this.clientDevice_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.clientDevice_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getClientDeviceBytes() {
                Object ref = this.clientDevice_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.clientDevice_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setClientDevice(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.clientDevice_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearClientDevice() {
                this.clientDevice_ = ProtoWebTalk.WebTalk.getDefaultInstance().getClientDevice();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setClientDeviceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.clientDevice_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getLanguageCode() {
                Object ref = this.languageCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.languageCode_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getLanguageCodeBytes() {
                Object ref = this.languageCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.languageCode_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setLanguageCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.languageCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearLanguageCode() {
                this.languageCode_ = ProtoWebTalk.WebTalk.getDefaultInstance().getLanguageCode();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setLanguageCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.languageCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getLanguageName() {
                Object ref = this.languageName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.languageName_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getLanguageNameBytes() {
                Object ref = this.languageName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.languageName_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setLanguageName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.languageName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearLanguageName() {
                this.languageName_ = ProtoWebTalk.WebTalk.getDefaultInstance().getLanguageName();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setLanguageNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.languageName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getAccountId() {
                Object ref = this.accountId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.accountId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getAccountIdBytes() {
                Object ref = this.accountId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.accountId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setAccountId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.accountId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearAccountId() {
                this.accountId_ = ProtoWebTalk.WebTalk.getDefaultInstance().getAccountId();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setAccountIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.accountId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getMachineId() {
                Object ref = this.machineId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.machineId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMachineIdBytes() {
                Object ref = this.machineId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.machineId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setMachineId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.machineId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearMachineId() {
                this.machineId_ = ProtoWebTalk.WebTalk.getDefaultInstance().getMachineId();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setMachineIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.machineId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getIp() {
                Object ref = this.ip_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.ip_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getIpBytes() {
                Object ref = this.ip_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.ip_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setIp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ip_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearIp() {
                this.ip_ = ProtoWebTalk.WebTalk.getDefaultInstance().getIp();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setIpBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.ip_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getIpArea() {
                Object ref = this.ipArea_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.ipArea_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getIpAreaBytes() {
                Object ref = this.ipArea_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.ipArea_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setIpArea(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ipArea_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearIpArea() {
                this.ipArea_ = ProtoWebTalk.WebTalk.getDefaultInstance().getIpArea();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setIpAreaBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.ipArea_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getRoleId() {
                Object ref = this.roleId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.roleId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getRoleIdBytes() {
                Object ref = this.roleId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.roleId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setRoleId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.roleId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearRoleId() {
                this.roleId_ = ProtoWebTalk.WebTalk.getDefaultInstance().getRoleId();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setRoleIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.roleId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getRoleName() {
                Object ref = this.roleName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.roleName_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getRoleNameBytes() {
                Object ref = this.roleName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.roleName_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setRoleName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.roleName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearRoleName() {
                this.roleName_ = ProtoWebTalk.WebTalk.getDefaultInstance().getRoleName();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setRoleNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.roleName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getGameServerId() {
                Object ref = this.gameServerId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.gameServerId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getGameServerIdBytes() {
                Object ref = this.gameServerId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.gameServerId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setGameServerId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.gameServerId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearGameServerId() {
                this.gameServerId_ = ProtoWebTalk.WebTalk.getDefaultInstance().getGameServerId();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setGameServerIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.gameServerId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getGameServerName() {
                Object ref = this.gameServerName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.gameServerName_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getGameServerNameBytes() {
                Object ref = this.gameServerName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.gameServerName_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoWebTalk.WebTalk.Builder setGameServerName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.gameServerName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoWebTalk.WebTalk.Builder clearGameServerName() {
                this.gameServerName_ = ProtoWebTalk.WebTalk.getDefaultInstance().getGameServerName();
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setGameServerNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.gameServerName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getVipLevel() {
                return this.vipLevel_;
            }

            public ProtoWebTalk.WebTalk.Builder setVipLevel(int value) {
                this.vipLevel_ = value;
                this.onChanged();
                return this;
            }

            public ProtoWebTalk.WebTalk.Builder clearVipLevel() {
                this.vipLevel_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasMsgList() {
                return this.msgListBuilder_ != null || this.msgList_ != null;
            }

            public ProtoWebTalkMsg.WebTalkMsgs getMsgList() {
                if (this.msgListBuilder_ == null) {
                    return this.msgList_ == null ? ProtoWebTalkMsg.WebTalkMsgs.getDefaultInstance() : this.msgList_;
                } else {
                    return (ProtoWebTalkMsg.WebTalkMsgs)this.msgListBuilder_.getMessage();
                }
            }

            public ProtoWebTalk.WebTalk.Builder setMsgList(ProtoWebTalkMsg.WebTalkMsgs value) {
                if (this.msgListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.msgList_ = value;
                    this.onChanged();
                } else {
                    this.msgListBuilder_.setMessage(value);
                }

                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setMsgList(ProtoWebTalkMsg.WebTalkMsgs.Builder builderForValue) {
                if (this.msgListBuilder_ == null) {
                    this.msgList_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.msgListBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public ProtoWebTalk.WebTalk.Builder mergeMsgList(ProtoWebTalkMsg.WebTalkMsgs value) {
                if (this.msgListBuilder_ == null) {
                    if (this.msgList_ != null) {
                        this.msgList_ = ProtoWebTalkMsg.WebTalkMsgs.newBuilder(this.msgList_).mergeFrom(value).buildPartial();
                    } else {
                        this.msgList_ = value;
                    }

                    this.onChanged();
                } else {
                    this.msgListBuilder_.mergeFrom(value);
                }

                return this;
            }

            public ProtoWebTalk.WebTalk.Builder clearMsgList() {
                if (this.msgListBuilder_ == null) {
                    this.msgList_ = null;
                    this.onChanged();
                } else {
                    this.msgList_ = null;
                    this.msgListBuilder_ = null;
                }

                return this;
            }

            public ProtoWebTalkMsg.WebTalkMsgs.Builder getMsgListBuilder() {
                this.onChanged();
                return (ProtoWebTalkMsg.WebTalkMsgs.Builder)this.getMsgListFieldBuilder().getBuilder();
            }

            public ProtoWebTalkMsg.WebTalkMsgsOrBuilder getMsgListOrBuilder() {
                return this.msgListBuilder_ != null ? (ProtoWebTalkMsg.WebTalkMsgsOrBuilder)this.msgListBuilder_.getMessageOrBuilder() : (this.msgList_ == null ? ProtoWebTalkMsg.WebTalkMsgs.getDefaultInstance() : this.msgList_);
            }

            private SingleFieldBuilderV3<ProtoWebTalkMsg.WebTalkMsgs, ProtoWebTalkMsg.WebTalkMsgs.Builder, ProtoWebTalkMsg.WebTalkMsgsOrBuilder> getMsgListFieldBuilder() {
                if (this.msgListBuilder_ == null) {
                    this.msgListBuilder_ = new SingleFieldBuilderV3(this.getMsgList(), this.getParentForChildren(), this.isClean());
                    this.msgList_ = null;
                }

                return this.msgListBuilder_;
            }

            public boolean hasBodyTalkIds() {
                return this.bodyTalkIdsBuilder_ != null || this.bodyTalkIds_ != null;
            }

            public ProtoCollect.Ids getBodyTalkIds() {
                if (this.bodyTalkIdsBuilder_ == null) {
                    return this.bodyTalkIds_ == null ? ProtoCollect.Ids.getDefaultInstance() : this.bodyTalkIds_;
                } else {
                    return (ProtoCollect.Ids)this.bodyTalkIdsBuilder_.getMessage();
                }
            }

            public ProtoWebTalk.WebTalk.Builder setBodyTalkIds(ProtoCollect.Ids value) {
                if (this.bodyTalkIdsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.bodyTalkIds_ = value;
                    this.onChanged();
                } else {
                    this.bodyTalkIdsBuilder_.setMessage(value);
                }

                return this;
            }

            public ProtoWebTalk.WebTalk.Builder setBodyTalkIds(ProtoCollect.Ids.Builder builderForValue) {
                if (this.bodyTalkIdsBuilder_ == null) {
                    this.bodyTalkIds_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.bodyTalkIdsBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public ProtoWebTalk.WebTalk.Builder mergeBodyTalkIds(ProtoCollect.Ids value) {
                if (this.bodyTalkIdsBuilder_ == null) {
                    if (this.bodyTalkIds_ != null) {
                        this.bodyTalkIds_ = ProtoCollect.Ids.newBuilder(this.bodyTalkIds_).mergeFrom(value).buildPartial();
                    } else {
                        this.bodyTalkIds_ = value;
                    }

                    this.onChanged();
                } else {
                    this.bodyTalkIdsBuilder_.mergeFrom(value);
                }

                return this;
            }

            public ProtoWebTalk.WebTalk.Builder clearBodyTalkIds() {
                if (this.bodyTalkIdsBuilder_ == null) {
                    this.bodyTalkIds_ = null;
                    this.onChanged();
                } else {
                    this.bodyTalkIds_ = null;
                    this.bodyTalkIdsBuilder_ = null;
                }

                return this;
            }

            public ProtoCollect.Ids.Builder getBodyTalkIdsBuilder() {
                this.onChanged();
                return (ProtoCollect.Ids.Builder)this.getBodyTalkIdsFieldBuilder().getBuilder();
            }

            public ProtoCollect.IdsOrBuilder getBodyTalkIdsOrBuilder() {
                return this.bodyTalkIdsBuilder_ != null ? (ProtoCollect.IdsOrBuilder)this.bodyTalkIdsBuilder_.getMessageOrBuilder() : (this.bodyTalkIds_ == null ? ProtoCollect.Ids.getDefaultInstance() : this.bodyTalkIds_);
            }

            private SingleFieldBuilderV3<ProtoCollect.Ids, ProtoCollect.Ids.Builder, ProtoCollect.IdsOrBuilder> getBodyTalkIdsFieldBuilder() {
                if (this.bodyTalkIdsBuilder_ == null) {
                    this.bodyTalkIdsBuilder_ = new SingleFieldBuilderV3(this.getBodyTalkIds(), this.getParentForChildren(), this.isClean());
                    this.bodyTalkIds_ = null;
                }

                return this.bodyTalkIdsBuilder_;
            }

            public final ProtoWebTalk.WebTalk.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (ProtoWebTalk.WebTalk.Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            public final ProtoWebTalk.WebTalk.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (ProtoWebTalk.WebTalk.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
