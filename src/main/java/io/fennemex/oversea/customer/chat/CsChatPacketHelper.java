/*
 * Frames CS packets as a 20-byte header followed by a body whose length is written in the header
 * as hex text. `decode` consumes nothing until a whole frame is buffered. It then parses the frame
 * with `CsMsgHelper` and emits the packet, or skips the frame if parsing yields null. Byte arrays
 * are borrowed from a pool and returned after each use.
 */
package io.fennemex.oversea.customer.chat;

import com.android.volley.toolbox.ByteArrayPool;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.CorruptedFrameException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

public class CsChatPacketHelper implements IChatPacketHelper<CsPacket> {

    private ByteArrayPool pool;

    public CsChatPacketHelper() {
        // With a size limit of `Integer.MAX_VALUE`, returned buffers are kept for reuse rather
        // than trimmed.
        pool = new ByteArrayPool(Integer.MAX_VALUE);
    }

    @Override
    public void decode(ChannelHandlerContext channelHandlerContext, ByteBuf in,
                       List<Object> out) {

        int readableBytes = in.readableBytes();
        // Fewer bytes than a header means there is no frame yet; Netty calls again when more data
        // arrives.
        if (readableBytes < 20) {
            return;
        }

        // The mark lets an incomplete frame be rewound so it is read again from its start.
        in.markReaderIndex();

        byte[] headBuf = pool.getBuf(20);
        in.readBytes(headBuf);

        /* body length is stored as hex text in header bytes 8..13 */
        byte[] bodyLengthBuf = Arrays.copyOfRange(headBuf, 8, 14);
        int bodyLength = 0;
        try {
            // For example, header text "00001a" gives a 26-byte body, so the frame needs 46 bytes.
            bodyLength = Integer.valueOf(new String(bodyLengthBuf, "UTF-8"), 16);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            pool.returnBuf(headBuf);
            throw new CorruptedFrameException("invalid body length", e);
        }

        if (bodyLength < 0) {
            pool.returnBuf(headBuf);
            throw new CorruptedFrameException("negative body length: " + bodyLength);
        }

        int requireLength = 20 + bodyLength;

        // `readableBytes` was taken before the header was read, so it is compared with the full
        // frame length.
        if (readableBytes < requireLength) {
            in.resetReaderIndex();
            pool.returnBuf(headBuf);
            return;
        }

        byte[] packetBuf = pool.getBuf(requireLength);
        System.arraycopy(headBuf, 0, packetBuf, 0, 20);
        pool.returnBuf(headBuf);

        in.readBytes(packetBuf, 20, bodyLength);

        CsPacket csPacket = CsMsgHelper.parseResponse(packetBuf);
        pool.returnBuf(packetBuf);

        // A null parse result rewinds to the frame start and skips the whole frame, so the next
        // decode call starts at the following frame.
        if (csPacket == null) {
            in.resetReaderIndex();
            in.skipBytes(requireLength);
        } else {
            out.add(csPacket);
        }
    }

    /**
     * Heartbeats are built and sent by the operator singleton.
     */
    @Override
    public void sendHeartbeatPacket() {
        CsClientOperator.get().sendHeartbeat();
    }

    @Override
    public void encode(ChannelHandlerContext ctx, CsPacket msg, ByteBuf out) {
        CsMsgHelper.encode(msg, out);
    }

    @Override
    public boolean isHeartbeatPacket(CsPacket packet) {
        return packet.isHeartbeatPacket();
    }
}
